/*
 * A frame layout that clips everything its children draw to a heart outline. The outline is parsed
 * once in init, scaled from dp to pixels by the system density, and reused on every dispatchDraw.
 * It is fixed to the top-left corner, and its size depends only on density, not on the view's
 * bounds. onLayout stretches each child over the whole group, so all children are clipped by the
 * same outline.
 */
package com.r.h.hr.heartrate.view

import androidx.core.graphics.PathParser

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.iterator

class HeartViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is the final outline in pixels; it is built once and not rebuilt when the view is
     * resized.
     */
    private val heartPath: Path

    init {
        // Heart outline in dp units, scaled to pixels below
        val shape =
            PathParser.createPathFromPathData("M48.545,0.5L48.362,0.501C43.509,0.543 38.827,2.299 35.139,5.46L35.002,5.578L34.994,5.572C31.178,2.316 26.413,0.5 21.456,0.5C9.589,0.5 0,10.771 0,23.293C-0.001,25.961 0.451,28.609 1.337,31.125C2.025,33.099 2.924,34.926 4.099,36.883L4.21,37.067L4.323,37.253L4.443,37.448L4.607,37.713L4.807,38.029L5.094,38.477L5.7,39.412L5.726,39.452C6.766,41.058 8.045,42.745 9.545,44.508L9.729,44.724C9.791,44.796 9.854,44.869 9.916,44.941C10.656,45.797 11.443,46.666 12.276,47.549L12.514,47.802C13.296,48.624 14.091,49.434 14.899,50.232L15.162,50.491C15.294,50.621 15.427,50.751 15.56,50.881L15.828,51.141L16.099,51.402L16.372,51.664C16.417,51.708 16.463,51.751 16.509,51.795L16.784,52.057C19.661,54.787 22.728,57.466 25.835,60.025L26.211,60.334L26.581,60.636L26.824,60.835L27.186,61.128L27.542,61.415L27.893,61.697L28.24,61.974L28.469,62.156L28.695,62.336L29.158,62.701L30.237,63.546L30.257,63.562C31.609,64.644 33.29,65.229 35.02,65.217L35.082,65.217C36.728,65.203 38.325,64.653 39.631,63.649L39.704,63.593L39.792,63.526L40.157,63.247L40.599,62.903L40.898,62.67L41.213,62.422L41.456,62.23L41.789,61.966L42.045,61.762L42.306,61.553L42.573,61.339L42.844,61.12C45.033,59.352 47.311,57.43 49.574,55.414L49.768,55.242C56.067,49.615 61.109,44.293 64.181,39.596L64.252,39.486L64.335,39.364L64.519,39.08L64.732,38.748L64.988,38.35L65.134,38.119L65.323,37.821L65.415,37.675L65.549,37.46L65.635,37.319L65.763,37.113L65.846,36.977L65.967,36.777L66.045,36.645L66.123,36.516L66.236,36.324L66.31,36.198L66.383,36.072L66.454,35.948L66.524,35.826L66.593,35.704L66.694,35.522L66.76,35.402L66.825,35.283L66.889,35.164L66.953,35.045L67.015,34.927L67.076,34.809L67.138,34.691L67.198,34.573L67.257,34.456L67.316,34.338L67.374,34.219L67.403,34.16L67.46,34.041L67.517,33.922L67.574,33.802L67.63,33.681L67.686,33.56L67.77,33.376L67.825,33.253L67.88,33.128L67.963,32.939L68.018,32.811L68.046,32.746C69.318,29.757 70,26.67 70,23.292C70.001,10.757 60.439,0.5 48.545,0.5L48.545,0.5Z")
        heartPath = Path()
        val matrix = Matrix()
        // Uses the system density rather than the context's resources; at 3.0, one path unit
        // becomes three pixels.
        val scale = Resources.getSystem().displayMetrics.density
        matrix.postScale(scale, scale)
        // transform writes the scaled copy into heartPath and leaves shape as parsed.
        shape.transform(matrix, heartPath)
    }

    /**
     * Every child fills this group, so children overlap. Gravity and
     * margins are not applied.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Child positions are relative to this group, so the full area is right − left by bottom −
        // top; measuring still comes from FrameLayout.
        val childIterator: Iterator<View> = iterator()
        while (childIterator.hasNext()) {
            childIterator.next().layout(0, 0, right - left, bottom - top)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super.dispatchDraw limits every child's drawing to the heart. The
        // group's own background and onDraw run earlier in draw() and are not clipped.
        canvas.clipPath(heartPath)
        super.dispatchDraw(canvas)
    }
}
