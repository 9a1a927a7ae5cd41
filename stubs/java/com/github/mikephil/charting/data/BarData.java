// A plain stand-in for BarData of MPAndroidChart (not served by any registry here), written for
// this app from its calls: the data sets a bar chart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private boolean drawValues = true;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * @return the number of bars in all data sets
     */
    public int getEntryCount() {
        int count = 0;
        for (final BarDataSet dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    /**
     * @param enabled whether each bar's value is written above it
     */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
