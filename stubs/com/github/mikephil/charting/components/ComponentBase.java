// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), fields under the obfuscated names the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** enabled */
    public boolean a = true;
    /** x offset in pixels */
    public float b = Utils.convertDpToPixel(5f);
    /** y offset in pixels */
    public float c = Utils.convertDpToPixel(5f);
    /** text size in pixels */
    public float d = Utils.convertDpToPixel(10f);
    /** text color */
    public int e = Color.BLACK;
}
