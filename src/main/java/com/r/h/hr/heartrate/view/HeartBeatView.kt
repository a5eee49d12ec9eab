/*
 * Reveals a trace bitmap from left to right as progress grows. Once progress passes the width, it
 * draws the bitmap in two pieces so the trace appears to scroll. onSizeChanged rebuilds the bitmap
 * at the view's exact size and sets the bottom of every rect; onDraw only changes left and right
 * edges.
 */
package com.r.h.hr.heartrate.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class HeartBeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var bitmap: Bitmap
    var progress: Int = 0
        set(value) {
            field = value
            // postInvalidate allows progress to be set from a thread other than the UI thread.
            this.postInvalidate()
        }
    private val sourceRect = Rect()
    private val remainderSrcRect = Rect()
    private val destRect = Rect()
    private val wrapDestRect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= width) {
            sourceRect.left = 0
            // A progress of 0 gives an empty rect, so nothing is drawn.
            sourceRect.right = progress
            destRect.right = progress
            canvas.drawBitmap(bitmap, sourceRect, destRect, null)
        } else {
            // Past the right edge: split the bitmap at the wrap point so the trace scrolls
            val p = progress % width
            // With width 300 and progress 450, p is 150. Source 150..300 goes to 0..152 and source
            // 0..150 goes to 149..300, so the two pieces overlap by 3 px at the seam.
            sourceRect.left = p
            sourceRect.right = width

            destRect.left = 0
            destRect.right = width - p + 2

            remainderSrcRect.left = 0
            remainderSrcRect.right = p

            wrapDestRect.left = width - p - 1
            wrapDestRect.right = width
            canvas.drawBitmap(bitmap, sourceRect, destRect, null)
            canvas.drawBitmap(bitmap, remainderSrcRect, wrapDestRect, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val b = BitmapFactory.decodeResource(resources, com.heart.rat.detection.record.R.drawable.mhr)
        val bw = b.width
        val bh = b.height
        val m = Matrix()
        // Each axis is scaled separately, so the aspect ratio is not kept; a 100 × 50 source in a
        // 300 × 100 view scales by 3 and 2.
        m.postScale(w / bw.toFloat(), h / bh.toFloat(), 0f, 0f)

        val nb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(nb)
        c.drawBitmap(b, m, Paint())
        bitmap = nb
        sourceRect.bottom = h
        remainderSrcRect.bottom = h
        destRect.bottom = h
        wrapDestRect.bottom = h
    }
}
