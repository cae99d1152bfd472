// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), fields under the obfuscated names the app uses.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** form drawn before each label */
    public LegendForm k = LegendForm.SQUARE;

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
