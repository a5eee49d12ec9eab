/*
 * Draws a horizontal heart-rate scale on a 0 to 220 range: a bitmap stretched into a bar, dashed
 * ticks labelled "60" and "100", and a white rounded marker that slides to currentBPM.
 * onSizeChanged fills the reused rects (barRect, markerRect, bitmapSrcRect), and onDraw reads
 * them, so the drawing depends on layout having run. Setting currentBPM calls invalidate, which
 * schedules onDraw again with the new marker position.
 */
package com.r.h.hr.heartrate.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.display.ScreenUtils

import com.heart.rat.detection.record.R

class HRIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val markerBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            com.heart.rat.detection.record.R.drawable.mrb
        )
    private val cornerRadius: Float = ScreenUtils.dpToPx(2f)
    private val barHeight: Float = ScreenUtils.dpToPx(10f)
    private val sidePadding: Float = ScreenUtils.dpToPx(6f)
    private val viewHeight: Float = ScreenUtils.dpToPx(24f)
    private val verticalInset: Float = ScreenUtils.dpToPx(2f)
    private val dashLength: Float = ScreenUtils.dpToPx(1f)
    private val bitmapSrcRect = Rect()
    private val barRect = Rect()
    private val markerRect = RectF()
    /**
     * The shadow's blur radius equals verticalInset and is offset 1 px downward.
     */
    private val markerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        setShadowLayer(
            verticalInset,
            0f,
            1f,
            ContextCompat.getColor(context, R.color.translucent_12)
        )
    }
    /**
     * Dashes are 1 dp on and 2 dp off, drawn 2 dp thick with round caps, so each dash shows as a
     * short rounded tick.
     */
    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength * 2), 0f)
        strokeWidth = dashLength * 2
        strokeCap = Paint.Cap.ROUND
    }

    private val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#818BA0")
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            Resources.getSystem().displayMetrics
        )
    }

    var currentBPM: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        canvas.drawBitmap(markerBitmap, bitmapSrcRect, barRect, null)
        canvas.restore()

        // Dashed markers at 60 and 100 BPM on a 0..220 scale
        canvas.save()
        // Tick x is a fraction of the width minus both side paddings; at width 1080 px and a
        // padding of 18 px, 60 BPM lands at 1044 × 60 / 220 ≈ 284.7 px and 100 BPM at about 474.5
        // px.
        canvas.drawLine(
            (canvas.width - sidePadding * 2) * (60f / 220f),
            barRect.top.toFloat(),
            (canvas.width - sidePadding * 2) * (60f / 220f),
            barRect.bottom.toFloat(),
            gridPaint
        )
        canvas.drawLine(
            (canvas.width - sidePadding * 2) * (100f / 220f),
            barRect.top.toFloat(),
            (canvas.width - sidePadding * 2) * (100f / 220f),
            barRect.bottom.toFloat(),
            gridPaint
        )
        canvas.restore()

        canvas.save()
        // Values of 20 or below put the marker at 0. Values of 220 or above put it at width minus
        // sidePadding, so the marker, which is sidePadding wide, ends at the right edge. Values in
        // between are scaled like the ticks, so 80 BPM gives 80 / 220 × 1044 ≈ 379.6 px.
        val positionX: Float = when {
            currentBPM <= 20 -> 0f
            currentBPM >= 220 -> canvas.width - sidePadding
            else -> (currentBPM.toFloat() / 220) * (canvas.width - 2 * sidePadding)
        }
        // markerRect starts at x 0, so the translate moves it to positionX; the restore below
        // undoes the shift before the labels are drawn.
        canvas.translate(positionX, 0f)
        canvas.drawRoundRect(markerRect, cornerRadius, cornerRadius, markerPaint)
        canvas.restore()

        canvas.save()
        // Each label is centred on its tick by subtracting half its measured width; the baseline
        // sits one text size below viewHeight.
        canvas.drawText(
            "60",
            (canvas.width - sidePadding * 2) * (60f / 220f) - labelPaint.measureText("60") / 2,
            viewHeight + labelPaint.textSize,
            labelPaint
        )
        canvas.drawText(
            "100",
            (canvas.width - sidePadding * 2) * (100f / 220f) - labelPaint.measureText("100") / 2,
            viewHeight + labelPaint.textSize,
            labelPaint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired height is viewHeight plus an inset above and below (28 dp). getDefaultSize
        // uses it only under an UNSPECIFIED spec and otherwise takes the spec's size; width always
        // takes the spec's size.
        val desiredHeight = (viewHeight + 2 * verticalInset).toInt()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, getDefaultSize(desiredHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bitmapSrcRect.right = markerBitmap.width
        bitmapSrcRect.bottom = markerBitmap.height
        markerRect.top = verticalInset
        markerRect.right = sidePadding
        markerRect.bottom = viewHeight + verticalInset
        barRect.left = sidePadding.toInt()
        // Centres the 10 dp bar below the top inset: top = (24 − 10) / 2 + 2 = 9 dp and bottom 19
        // dp, or 27 and 57 px at density 3.
        barRect.top = ((viewHeight - barHeight) / 2 + verticalInset).toInt()
        barRect.right = w - sidePadding.toInt()
        barRect.bottom = (barRect.top + barHeight).toInt()
    }
}
