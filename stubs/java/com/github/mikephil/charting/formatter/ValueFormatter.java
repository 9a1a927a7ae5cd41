// A plain stand-in for ValueFormatter of MPAndroidChart (not served by any registry here), written
// for this app from its calls: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /**
     * @return the label for an axis value; by default the number, without ".0" for whole values
     */
    public String getAxisLabel(float value, AxisBase axis) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
