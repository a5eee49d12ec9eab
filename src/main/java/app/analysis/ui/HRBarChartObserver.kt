/*
 * Draws the heart rate bar list into the activity's chart, with the selected date range shown in
 * the header. An empty list clears the chart. Otherwise each item becomes a bar at x = index + 1.
 * The y axis runs from 0 to the highest bpm plus 10, and the view is scrolled toward the newest
 * bars.
 */
package app.analysis.ui

import android.graphics.Color
import chart.bar.render.BackgroundBarRenderer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.hrm.HRBarDate

internal class HRBarChartObserver(
    private val activity: HRAnalysisActivity
) : (List<HRBarDate>) -> Unit {
    override fun invoke(it: List<HRBarDate>) {
        val binding = activity.binding
        binding.headerText.text = "${activity.dateFormat.format(activity.viewModel.startDate.timeInMillis)}-${activity.dateFormat.format(activity.viewModel.endDate.timeInMillis)}"
        binding.chart.apply {
            if (it.isEmpty()) {
                clear()
                return@apply
            }
            // Highest bpm, e.g. 72, 90 and 85 give 90, so the axis tops out at 100.
            val maxY = it.drop(1).fold(it.first().bpm) { acc, bar -> maxOf(acc, bar.bpm) }
            val data = BarData(BarDataSet(it.mapIndexed { index, bar ->
                BarEntry((index + 1).toFloat(), bar.bpm.toFloat())
            }, "").apply {
                setColor(Color.parseColor("#0F67FE"))
                valueTextSize = 10F
                valueTextColor = Color.parseColor("#818BA0")
                valueFormatter = ValueTextFormatter()
            }).apply {
                // Bars are one x unit apart, so a width of 1 leaves no gap between them.
                this.barWidth = 1F
            }
            renderer = BackgroundBarRenderer(this, animator, viewPortHandler)
            this.data = data
            // At most five bars show at once, and dragging reaches the rest.
            setVisibleXRangeMaximum(5F)
            setPinchZoom(true)
            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            setDragEnabled(true)
            description.isEnabled = false
            legend.isEnabled = false
            this.xAxis.apply {
                granularity = 1F
                isGranularityEnabled = true
                setLabelCount(2)
                textColor = Color.parseColor("#818BA0")
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // Labels come from the same list, so they line up with the bar positions.
                valueFormatter = HRBarDateAxisFormatter(it)
            }
            axisRight.isEnabled = false
            this.axisLeft.apply {
                axisMinimum = 0F
                labelCount = 6
                axisMaximum = maxY + 10F
                textColor = Color.parseColor("#BEC5D2")
                setDrawAxisLine(false)
                disableGridDashedLine()
            }
            // The view's left edge moves to size − 2.375, e.g. 8 bars give 5.625, which keeps the
            // last bars in view.
            moveViewToX(it.size - 2.5F + 0.125F)
            invalidate()
        }
    }
}
