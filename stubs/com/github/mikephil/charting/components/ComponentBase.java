// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    /**
     * The library starts both offsets at a plain 5 pixels, not at 5 dp converted as here.
     */
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public float getXOffset() { return mXOffset; }

    /** Takes the offset in dp. */
    public void setXOffset(float xOffset) { mXOffset = Utils.convertDpToPixel(xOffset); }

    public float getYOffset() { return mYOffset; }

    public float getTextSize() { return mTextSize; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }
}
