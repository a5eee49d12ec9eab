/*
 * An image view that clips its image to a rounded rectangle with 16 dp corners; the clip path is
 * rebuilt on every size change.
 */
package com.r.h.hr.heartrate.view

import app.display.ScreenUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        // The background is drawn before onDraw, so only the image content is clipped.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val r = ScreenUtils.dpToPx(16f)
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            r, r, Path.Direction.CW
        )
    }
}
