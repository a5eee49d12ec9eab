/*
 * Stand-in for MPAndroidChart's IBarDataSet (JitPack only, not reachable here): what a renderer reads from a bar data
 * set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Unlike the library's, this interface extends no other and declares only the getters the
 * renderers read.
 */
public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    int getBarBorderColor();

    float getBarBorderWidth();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    List<GradientColor> getGradientColors();

    MPPointF getIconsOffset();

    boolean isStacked();

    int getStackSize();

    BarEntry getEntryForIndex(int index);

    int getEntryCount();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor(int index);

    float getValueTextSize();
}
