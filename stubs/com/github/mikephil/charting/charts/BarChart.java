/*
 * Stand-in for MPAndroidChart's BarChart view (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this
 * build cannot reach). It holds the data, axes and renderer the app sets and draws plainly: the visible x window
 * (at most the visible range the app allows, starting where the app moved it, moved by dragging), the left axis'
 * labels and grid, the x axis' labels above the content, then the renderer's bars and value labels. Highlighting,
 * zooming, the legend and the description are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Each onDraw works everything out afresh and in order: the axis ranges from the data (the y range
 * always takes in 0), then the content rectangle from the label sizes, then the x window, clamped
 * into the axis range, then both transformers. A window moved by moveViewToX or a drag past either
 * end is therefore pulled back only at the next draw. Unlike the library, whose setData works out
 * ranges and offsets at once, nothing is computed here until drawing.
 */
public class BarChart extends View {
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataRenderer mRenderer;
    private BarData mData;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDragEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowestVisibleX = -Float.MAX_VALUE;
    private float mVisibleXRange = 1f;
    private float mLastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mAxisPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setData(BarData data) {
        mData = data;
        mRenderer.initBuffers();
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency which) {
        return (which == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight).isInverted();
    }

    public boolean isDrawValueAboveBarEnabled() {
        return true;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Puts the left edge of the visible x window at xValue. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        invalidate();
    }

    /** The stand-in never zooms, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        float barWidth = mData.getBarWidth();
        mXAxis.calculate(mData.getXMin() - barWidth / 2f, mData.getXMax() + barWidth / 2f);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        float textHeight = Utils.calcTextHeight(mAxisPaint, "8");
        float pad = Utils.convertDpToPixel(5f);
        mViewPortHandler.restrainViewPort(
                mAxisLeft.isEnabled() ? mAxisPaint.measureText(label(mAxisLeft, mAxisLeft.getAxisMaximum())) + 2 * pad : pad,
                mXAxis.isEnabled() ? textHeight + 2 * pad : pad,
                mAxisRight.isEnabled() ? mAxisPaint.measureText(label(mAxisRight, mAxisRight.getAxisMaximum())) + 2 * pad : pad,
                pad);
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        mVisibleXRange = Math.min(xRange, mVisibleXRangeMaximum);
        mLowestVisibleX = Math.max(mXAxis.getAxisMinimum(),
                Math.min(mLowestVisibleX, mXAxis.getAxisMaximum() - mVisibleXRange));
        prepare(mLeftAxisTransformer, mAxisLeft);
        prepare(mRightAxisTransformer, mAxisRight);

        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        drawXAxis(canvas, textHeight, pad);
        RectF content = mViewPortHandler.getContentRect();
        int save = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        mRenderer.drawValues(canvas);
    }

    private void prepare(Transformer transformer, YAxis axis) {
        transformer.prepareMatrixValuePx(mLowestVisibleX, mVisibleXRange,
                axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
        transformer.prepareMatrixOffset(axis.isInverted());
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    /** labelCount evenly spaced labels from the axis' minimum to its maximum, with grid lines across the content. */
    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        int count = axis.getLabelCount();
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float pad = Utils.convertDpToPixel(5f);
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * step;
            float[] pt = {mLowestVisibleX, value};
            transformer.pointValuesToPixel(pt);
            canvas.drawText(label(axis, value), left ? content.left - pad : content.right + pad, pt[1], mAxisPaint);
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, pt[1], content.right, pt[1], mAxisPaint);
                mAxisPaint.setPathEffect(null);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
        }
    }

    /** A label every granularity step (or every 1 when it is off) across the visible x window. */
    private void drawXAxis(Canvas canvas, float textHeight, float pad) {
        if (!mXAxis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        mAxisPaint.setColor(mXAxis.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(mLowestVisibleX / step) * step; x <= mLowestVisibleX + mVisibleXRange; x += step) {
            float[] pt = {x, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            canvas.drawText(label(mXAxis, x), pt[0], pad + textHeight, mAxisPaint);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, mAxisPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.right, content.top, mAxisPaint);
    }

    /** Dragging sideways moves the visible x window. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A move only pans the x window by the finger's sideways travel. Unlike the library, a
        // released drag has no fling deceleration and taps highlight nothing, so the highlight
        // flags set above have no effect here.
        if (!mDragEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float width = mViewPortHandler.getContentRect().width();
            if (width > 0f) mLowestVisibleX -= (event.getX() - mLastTouchX) / width * mVisibleXRange;
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }
}
