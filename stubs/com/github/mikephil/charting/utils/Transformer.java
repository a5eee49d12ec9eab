/*
 * Stand-in for MPAndroidChart's Transformer (JitPack only, not reachable here): maps chart values to pixels inside the
 * view port's content rectangle, for the visible x window and the axis' y range.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float deltaX = 1f;
    private float yMin;
    private float deltaY = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xMin = xChartMin;
        this.deltaX = deltaX == 0f ? 1f : deltaX;
        this.deltaY = deltaY == 0f ? 1f : deltaY;
        this.yMin = yChartMin;
    }

    public void prepareMatrixOffset(boolean inverted) {
        this.inverted = inverted;
    }

    /** Turns (x, y) value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (pts[i] - xMin) / deltaX * r.width();
            float share = (pts[i + 1] - yMin) / deltaY * r.height();
            pts[i + 1] = inverted ? r.top + share : r.bottom - share;
        }
    }
}
