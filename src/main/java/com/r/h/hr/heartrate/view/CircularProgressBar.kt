/*
 * Draws a ring-shaped progress indicator: a full pale circle as the track, with a red arc over it
 * that starts at the top and sweeps the stored fraction times 360 degrees. setProgress clamps the
 * value and asks for a redraw. onSizeChanged fits the arc bounds to the view before onDraw uses
 * them.
 */
package com.r.h.hr.heartrate.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.display.ScreenUtils

/**
 * Measuring ring: a grey track and a red arc from 12 o'clock covering the progress fraction.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var fraction = 0f
    private val bounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dpToPx(6f)
        color = Color.parseColor("#FFE0E0")
    }
    /**
     * The copy takes the track's style and stroke width, so only the colour and the round cap
     * differ from the track.
     */
    private val arcPaint = Paint(trackPaint).apply {
        color = Color.parseColor("#E53935")
        strokeCap = Paint.Cap.ROUND
    }

    /** Progress as a fraction, 0..1. */
    fun setProgress(progress: Float) {
        // An input of 1.5 becomes 1, a full circle, and a negative input becomes 0, no arc.
        fraction = progress.coerceIn(0f, 1f)
        postInvalidate()
    }

    /** Progress in percent, 0..100. */
    fun setProgress(percent: Int) = setProgress(percent / 100f)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view; a 12px stroke gives a 6px inset.
        val inset = trackPaint.strokeWidth / 2
        bounds.set(inset, inset, w - inset, h - inset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // -90 degrees is 12 o'clock, and the sweep runs clockwise, so a fraction of 0.25 sweeps 90
        // degrees to 3 o'clock.
        canvas.drawArc(bounds, -90f, fraction * 360f, false, arcPaint)
    }
}
