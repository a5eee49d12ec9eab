/*
 * Draws each bar of a bar chart as a rounded rectangle centred in its slot and capped in width,
 * then lays a smaller white rounded rectangle over the top of each drawn bar. drawDataSet fills
 * the inherited per-data-set buffer with pixel coordinates, four floats per bar (left, top, right,
 * bottom). It walks that buffer bar by bar and hands each visible bar's centre and buffer offset
 * to drawHighlight. All dp sizes are turned into pixels once, when the renderer is built.
 */
package chart.bar.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import app.display.ScreenUtils
import kotlin.math.max
import kotlin.math.min
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class BackgroundBarRenderer(
    chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    val cornerRadius = ScreenUtils.dpToPx(4f)
    /**
     * A bar is drawn at most twice this wide around its centre; a slot narrower than that keeps
     * its own left and right edges.
     */
    val halfBarWidth = ScreenUtils.dpToPx(10f)
    val inset = ScreenUtils.dpToPx(4f)
    val innerHalfWidth = ScreenUtils.dpToPx(6f)
    val highlightHeight = ScreenUtils.dpToPx(12f)

    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0.0f)

        val buffer = mBarBuffers[index]

        buffer.setPhases(1.0f, 1.0f)
        buffer.setInverted(false)
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        var j = 0
        while (j < buffer.buffer.size) {
            // Bars whose right edge lies left of the viewport are skipped, and the first bar whose
            // left edge is past the right bound ends the whole data set.
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    mRenderPaint.color = dataSet.getColor(j / 4)
                }

                // Example: a slot from 100 to 160 px gives mid 130, so with a 25 px halfBarWidth
                // the bar spans 105 to 155.
                val mid = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2
                c.drawRoundRect(
                    max(buffer.buffer[j], mid - halfBarWidth),
                    buffer.buffer[j + 1],
                    min(buffer.buffer[j + 2], mid + halfBarWidth),
                    buffer.buffer[j + 3],
                    cornerRadius, cornerRadius, mRenderPaint)
                // highlight
                drawHighlight(c, buffer, mid, j)
            }

            j += 4
        }
    }

    /**
     * The highlight is inset from the bar on the left, top and right and narrowed to
     * innerHalfWidth around mid, and both its top and bottom are capped at the bar's bottom.
     * Example, with inset 10 px and highlightHeight 30 px: a bar from 100 to 300 gives a highlight
     * from 110 to 140, while a bar from 100 to 105 gives top and bottom both 105.
     */
    private fun drawHighlight(c: Canvas, buffer: BarBuffer, mid: Float, j: Int) {
        val left = max(buffer.buffer[j] + inset, mid - innerHalfWidth)
        val top = min(buffer.buffer[j + 1] + inset, buffer.buffer[j + 3])
        val right = min(buffer.buffer[j + 2] - inset, mid + innerHalfWidth)
        val bottom = min(
            buffer.buffer[j + 3], buffer.buffer[j + 1] + inset + highlightHeight
        )
        c.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius, cornerRadius,  highlightPaint

        )
    }

}
