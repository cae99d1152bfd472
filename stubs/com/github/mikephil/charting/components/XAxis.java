// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), fields under the obfuscated names the app uses.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** avoid clipping the first and last label */
    public boolean E = false;
    /** position */
    public XAxisPosition F = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
}
