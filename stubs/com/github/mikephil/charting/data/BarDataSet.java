/*
 * Stand-in for MPAndroidChart's BarDataSet (JitPack only, not reachable here): a list of bar entries with the colours,
 * value text style and value formatter the app gives it.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the stack size from the longest yVals array; unlike the library's set, it drops the label,
 * and its axis, value-drawing, border and gradient getters return fixed values with no setters.
 */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private int stackSize = 1;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = yVals;
        colors.add(Color.rgb(140, 234, 255));
        for (BarEntry e : yVals) {
            if (e.getYVals() != null) stackSize = Math.max(stackSize, e.getYVals().length);
        }
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** Size in dp, kept in pixels. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public int getValueTextColor(int index) {
        return valueTextColor;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Unset, this gives a plain ValueFormatter, where the library falls back to its
        // one-decimal default formatter.
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {
        };
        return valueFormatter;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getBarBorderColor() {
        return Color.BLACK;
    }

    @Override
    public float getBarBorderWidth() {
        return 0f;
    }

    @Override
    public GradientColor getGradientColor() {
        return null;
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return null;
    }

    @Override
    public MPPointF getIconsOffset() {
        return new MPPointF(0f, 0f);
    }

    @Override
    public boolean isStacked() {
        return stackSize > 1;
    }

    @Override
    public int getStackSize() {
        return stackSize;
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return true;
    }
}
