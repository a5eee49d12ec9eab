/*
 * Stand-in for MPAndroidChart's BarEntry (JitPack only, not reachable here): one bar at x, either a single value or a
 * stack of values. A stack's y is the sum of its values; negativeSum is the size of its negative part.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;
    private final float[] yVals;
    private final float negativeSum;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
        this.yVals = null;
        this.negativeSum = 0f;
    }

    public BarEntry(float x, float[] vals) {
        float sum = 0f;
        float negative = 0f;
        for (float v : vals) {
            sum += v;
            if (v < 0f) negative -= v;
        }
        this.x = x;
        this.y = sum;
        this.yVals = vals;
        this.negativeSum = negative;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getYVals() {
        return yVals;
    }

    public float getNegativeSum() {
        return negativeSum;
    }

    public boolean isStacked() {
        return yVals != null;
    }
}
