// A plain stand-in for YAxis of MPAndroidChart (not served by any registry here), written for this
// app from its calls: a vertical axis, where its labels go and the room left above the highest bar.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /**
     * @param percent room above the highest bar, in percent of the data's range, when no maximum
     *                is set
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
