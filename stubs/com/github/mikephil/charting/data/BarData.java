/*
 * Stand-in for MPAndroidChart's BarData (JitPack only, not reachable here): the data sets of one bar chart, their bar
 * width and the x and y extent of all their entries.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        return extent(0, true);
    }

    public float getXMax() {
        return extent(0, false);
    }

    /** The lowest value; for a stack, the bottom of its negative part. */
    public float getYMin() {
        return extent(1, true);
    }

    /** The highest value; for a stack, the top of its positive part. */
    public float getYMax() {
        return extent(1, false);
    }

    private float extent(int axis, boolean min) {
        Float result = null;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float v = axis == 0 ? e.getX() : !e.isStacked() ? e.getY()
                        : min ? -e.getNegativeSum() : e.getY() + e.getNegativeSum();
                if (result == null || (min ? v < result : v > result)) result = v;
            }
        }
        return result == null ? 0f : result;
    }
}
