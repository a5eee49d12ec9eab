/*
 * Draws a ring chart whose coloured segments show each entry's share. setData turns fractions into
 * start and sweep angles beginning at the top, and onSizeChanged records the centre, radius and
 * single-arc bounds. onDraw either strokes one plain arc or builds, for each segment, a filled,
 * embossed shape with a gap and rounded corners, using the companion helpers for circle bounds and
 * points.
 */
package com.r.h.hr.heartrate.view

import app.display.ArcRatio
import app.display.ScreenUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.EmbossMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sinh

class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Degrees trimmed from the start of each segment when there are several, leaving that gap
     * before it.
     */
    private var segmentSpacing = 2f
    private var centerY = 0
    private var radius = 0
    private var centerX = 0
    private val segments = ArrayList<ArcRatio>()
    private var strokeWidth = ScreenUtils.dpToPx(16f).toInt()
    private val bounds = RectF()

    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RatioView.strokeWidth.toFloat()
    }

    private var outerArcRect = RectF()
    private var innerArcRect = RectF()
    private val segmentPath = Path()
    private val embossPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        maskFilter = EmbossMaskFilter(floatArrayOf(0f, -1f, .5f), .8f, 15f, 1f)
    }
    private var dotRadius: Int =ScreenUtils.dpToPx(4f).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no data nothing is drawn; a single entry becomes a plain stroked arc with no gap or
        // emboss.
        if (segments.isEmpty()) return

        if (segments.size == 1) {
            val segment = segments[0]
            arcPaint.color = segment.color
            canvas.drawArc(bounds, segment.startAngle, segment.sweepAngle, false, arcPaint)
            return
        }

        for (segment in segments) {
            // The start moves by the spacing and the sweep shrinks by the same amount, so each
            // segment's end stays fixed.
            val startAngle = segment.startAngle + segmentSpacing
            val sweepAngle = segment.sweepAngle - segmentSpacing

            // Apply paint settings
            embossPaint.color = segment.color

            segmentPath.reset()
            // Angular offsets in degrees: sinh of half the dot radius over the radius of the
            // circle through the dot centres. With radius 150, dotRadius 12 and strokeWidth 48 px,
            // outerAngle ≈ 4.98° and innerAngle ≈ 6.03°.
            val outerAngle =
                (2 * 180 * sinh(dotRadius.toDouble() / 2 / (radius - dotRadius)) / Math.PI).toFloat()
            val innerAngle =
                (2 * 180 * sinh(dotRadius.toDouble() / 2 / (radius - strokeWidth + dotRadius)) / Math.PI).toFloat()
            // The four corner-circle centres lie on circles inset by dotRadius from the ring's
            // outer and inner edges.
            val leftOuterTangent =
                pointOnCircle(centerX, startAngle + outerAngle, centerY, radius - dotRadius)
            val rightOuterTangent =
                pointOnCircle(centerX, startAngle + sweepAngle - outerAngle, centerY, radius - dotRadius)
            val rightInnerTangent = pointOnCircle(
                centerX,
                startAngle + sweepAngle - innerAngle,
                centerY,
                radius - strokeWidth + dotRadius)
            val leftInnerTangent = pointOnCircle(
                centerX,
                startAngle + innerAngle,
                centerY,
                radius - strokeWidth + dotRadius)
            outerArcRect = ringBounds(centerX, centerY, radius - dotRadius)
            innerArcRect =
                ringBounds(centerX, centerY, radius - strokeWidth + dotRadius)
            // First band: the full sweep between radius − dotRadius and radius − strokeWidth +
            // dotRadius, closed into one region.
            segmentPath.arcTo(outerArcRect, startAngle, sweepAngle)
            segmentPath.arcTo(innerArcRect, startAngle + sweepAngle, -sweepAngle)
            segmentPath.close()

            outerArcRect = ringBounds(centerX, centerY, radius)
            innerArcRect = ringBounds(centerX, centerY, radius - strokeWidth)
            // Second band: the full ring thickness, shortened at each end by the corner angles;
            // together with the four circles, this rounds the corners.
            segmentPath.arcTo(outerArcRect, startAngle + outerAngle, sweepAngle - 2 * outerAngle)
            segmentPath.arcTo(innerArcRect, startAngle +sweepAngle - innerAngle, 2 * innerAngle - sweepAngle)

            segmentPath.addCircle(
                leftOuterTangent[0],
                leftOuterTangent[1],
                dotRadius.toFloat(),
                Path.Direction.CW
            )
            segmentPath.addCircle(
                rightOuterTangent[0],
                rightOuterTangent[1],
                dotRadius.toFloat(),
                Path.Direction.CW
            )
            segmentPath.addCircle(
                rightInnerTangent[0],
                rightInnerTangent[1],
                dotRadius.toFloat(),
                Path.Direction.CW
            )
            segmentPath.addCircle(
                leftInnerTangent[0],
                leftInnerTangent[1],
                dotRadius.toFloat(),
                Path.Direction.CW
            )
            segmentPath.close()

           // embossPaint keeps its default fill style, so the combined path is filled, not
           // stroked.
           canvas.drawPath(segmentPath, embossPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The ring fits the shorter side; a 300 × 400 view gives radius 150 at centre (150, 200).
        radius = min(w, h) / 2
        centerX = w / 2
        centerY = h / 2

        // The single-arc bounds are inset by half the stroke so the stroke stays inside the view.
        val inset = arcPaint.strokeWidth / 2
        bounds.left = inset
        bounds.top = inset
        bounds.right = w - inset
        bounds.bottom = h - inset
    }

    fun setData(ai: List<AnalysisInfo>) {
        segments.clear()
        // In Android's clockwise angles, −90° is the top. Percent is used as a fraction of 1, so
        // 0.25 and 0.75 give segments (−90°, 90°) and (0°, 270°).
        var startAngle = -90f
        for (i in ai) {
            val sweepAngle = i.percent * 360
            segments.add(ArcRatio(i.color, startAngle, sweepAngle))
            startAngle += sweepAngle
        }
        this@RatioView.postInvalidate()
    }

    companion object {
        /**
         * Square bounds of the circle; centre (150, 150) and radius 138 give 12..288 on both axes.
         */
        fun ringBounds(centerX: Int, centerY: Int, midRadius: Int): RectF {
            val arcRect = RectF()
            arcRect.left = (centerX - midRadius).toFloat()
            arcRect.right = (centerX + midRadius).toFloat()
            arcRect.top = (centerY - midRadius).toFloat()
            arcRect.bottom = (centerY + midRadius).toFloat()
            return arcRect
        }

        /**
         * The argument order is centre x, angle in degrees, centre y, radius. The result is
         * rounded to whole pixels; centre (150, 150), radius 138 and −90° give (150, 12).
         */
        fun pointOnCircle(
            centerX: Int,
            startAngle: Float,
            centerY: Int,
            midRadius: Int
        ): FloatArray {
            val startAngleDouble = startAngle.toDouble()
            var tagPoint = FloatArray(2)
            val angleRad = startAngleDouble * (Math.PI / 180)
            tagPoint[0] = Math.round(centerX + midRadius * cos(angleRad)).toFloat()
            tagPoint[1] = Math.round(centerY + midRadius * sin(angleRad)).toFloat()
            return tagPoint
        }
    }
}
