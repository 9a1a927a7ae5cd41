// A plain stand-in for BarDataSet of MPAndroidChart (not served by any registry here), written for
// this app from its calls: a labelled list of bars and the colours they are drawn in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> values;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * Replaces the colours; bars take them in turn.
     */
    public void setColors(int... colors) {
        this.colors.clear();
        for (final int color : colors) {
            this.colors.add(color);
        }
    }

    /**
     * @return the colour of the bar at index, taking the colours in turn
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
