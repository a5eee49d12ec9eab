/*
 * Stand-in for MPAndroidChart's YAxis (JitPack only, not reachable here): a value axis on the left or right of the
 * chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    protected boolean mInverted;

    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public boolean isInverted() {
        return mInverted;
    }
}
