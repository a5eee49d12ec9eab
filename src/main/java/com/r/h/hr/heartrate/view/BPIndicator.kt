package com.r.h.hr.heartrate.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.display.ScreenUtils

/**
 * Blood-pressure chart: systolic (70..190 mmHg) across and diastolic (40..120 mmHg) up, banded from
 * normal (green) to high (red), with a dot at the current reading. Callers set the two values and
 * redraw.
 */
class BPIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var currentSP: Int = 0
    var currentDP: Int = 0
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#212121") }
    private val dotRadius = ScreenUtils.dpToPx(5f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Widest band first, so each tighter band is drawn over it from the lower-left corner.
        for ((bound, color) in BANDS) {
            bandPaint.color = Color.parseColor(color)
            canvas.drawRect(0f, height - y(bound.second), x(bound.first), height.toFloat(), bandPaint)
        }
        canvas.drawCircle(x(currentSP), height - y(currentDP), dotRadius, dotPaint)
    }

    private fun x(sp: Int) = (sp.coerceIn(70, 190) - 70) / 120f * width
    private fun y(dp: Int) = (dp.coerceIn(40, 120) - 40) / 80f * height

    private companion object {
        val BANDS = listOf(
            (190 to 120) to "#F44336", (160 to 100) to "#FF9800",
            (140 to 90) to "#FFC107", (120 to 80) to "#4CAF50",
        )
    }
}
