package chart.bar.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import app.display.ScreenUtils
import kotlin.math.max
import kotlin.math.min
import vVhWH.HVhWrvhv_2
import vVhWH.Whh_2
import vrvvr.WWR_2

/**
 * Draws every bar, each with a white rounded highlight near its top.
 */
class BackgroundBarRenderer(
    chart: BarChart, animator: HWRrhvv.rR_2, viewPortHandler: HVhWrvhv_2
) : WWR_2(chart, animator, viewPortHandler) {

    val cornerRadius = ScreenUtils.dpToPx(4f)
    val halfBarWidth = ScreenUtils.dpToPx(10f)
    val inset = ScreenUtils.dpToPx(4f)
    val innerHalfWidth = ScreenUtils.dpToPx(6f)
    val highlightHeight = ScreenUtils.dpToPx(12f)

    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    override fun VHvR(c: Canvas, dataSet: VHhHrvvHv.rR_2, index: Int) {
        val trans = vhVrHW.WVW(dataSet.vvW())

        HVHV.color = dataSet.RHVW()
        dataSet.HWWRrHv()
        HVHV.strokeWidth = Whh_2.vvVH(0.0f)
        dataSet.HWWRrHv()

        val buffer = Whh[index]

        buffer.vvVH = 1.0f
        buffer.vvVvVVVvV = 1.0f
        vhVrHW.rR(dataSet.vvW())
        buffer.vvVr = false
        buffer.vhVrHW = vhVrHW.barData.HVhWrvhv

        buffer.WWR(dataSet)

        trans.vhVrHW(buffer.WWR)

        val isSingleColor = dataSet.WHvHvHHRR().size == 1
        if (isSingleColor) {
            vvVH.color = dataSet.HWv()
        }

        // Starting at 0 and stepping four floats means no bar is skipped, unlike the stacked
        // renderer.
        var j = 0
        while (j < buffer.WWR.size) {
            if ((rR as HVhWrvhv_2).vvVr(buffer.WWR[j + 2])) {
                if (!(rR as HVhWrvhv_2).vhVrHW(buffer.WWR[j])) return

                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    vvVH.color = dataSet.RWRWvVvv(j / 4)
                }

                dataSet.hWrWvvvWV()
                dataSet.HH()

                val mid = (buffer.WWR[j] + buffer.WWR[j + 2]) / 2
                // The highlight is drawn after the bar so it sits on top of it.
                c.drawRoundRect(
                    max(buffer.WWR[j], mid - halfBarWidth),
                    buffer.WWR[j + 1],
                    min(buffer.WWR[j + 2], mid + halfBarWidth),
                    buffer.WWR[j + 3],
                    cornerRadius, cornerRadius, vvVH)
                // highlight
                staticPhaseY(c, buffer, mid, j)
            }

            j += 4
        }
    }

    /**
     * The highlight is inset 4dp from the top and sides, is at most 12dp wide and 12dp tall, and
     * never extends past the bar's bottom.
     */
    private fun staticPhaseY(c: Canvas, buffer: vVWv.rR_2, mid: Float, j: Int) {
        val rX = max(buffer.WWR[j] + inset, mid - innerHalfWidth)
        val rY = buffer.WWR[j + 1] + inset
        val rW = min(buffer.WWR[j + 2] - inset, mid + innerHalfWidth)
        // Example: a bar top at 0 gives a highlight from 4dp to 16dp, or to the bar's bottom if
        // that comes first.
        val rH = min(
            buffer.WWR[j + 3], buffer.WWR[j + 1] + inset + highlightHeight
        )
        c.drawRoundRect(
            rX,
            rY,
            rW,
            rH,
            cornerRadius, cornerRadius,  highlightPaint

        )
    }

}
