/*
 * Stand-in for MPAndroidChart's DataRenderer (JitPack only, not reachable here): the paints a chart's data is drawn
 * with and the value-label helpers the app's renderers call.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Its paints take the library's defaults; its value checks are simpler.
 */
public abstract class DataRenderer {
    /** Value labels are left out once a chart holds this many entries or more. */
    private static final int MAX_VISIBLE_VALUE_COUNT = 100;

    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    /**
     * The library instead compares with the chart's max visible count times the view port's x
     * scale, so zooming brings labels back.
     */
    protected boolean isDrawingValuesAllowed(BarChart chart) {
        return chart.getBarData() != null && chart.getBarData().getEntryCount() < MAX_VISIBLE_VALUE_COUNT;
    }

    protected boolean shouldDrawValues(IBarDataSet set) {
        return set.isDrawValuesEnabled();
    }

    protected void applyValueTextStyle(IBarDataSet set) {
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
