/*
 * Redraws the blood-pressure bar chart each time a new list of readings arrives. The date-range
 * label is set first, and an empty list then clears the chart and stops. Otherwise each reading
 * becomes one stacked bar, drawn by a custom renderer: the lower part runs from zero to diastolic
 * and the upper part covers the gap up to systolic. Axes, interaction and the initial scroll
 * position are then set, and a redraw is posted.
 */
package app.analysis.ui

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import android.graphics.Color
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.bp.BPBarDate
import chart.bar.render.StackedBarRenderer
import kotlin.math.max

class BpChartUpdater(private val activity: BPAnalysisActivity) : (List<BPBarDate>) -> Unit {
    override fun invoke(it: List<BPBarDate>) {
        binding.statusText.text = "${activity.dateFormat.format(activity.viewModel.startDate.timeInMillis)}-${activity.dateFormat.format(activity.viewModel.endDate.timeInMillis)}"

        if (it.isEmpty()) {
            binding.chart.clear()
            binding.chart.invalidate()
            return
        }

        // Also used as the value text size, so the axis padding below is tied to it.
        val scale = 10.0f
        // Bars sit at x = 1..n. The stack values are diastolic and then systolic minus diastolic,
        // so each bar's top equals systolic; for example, 80/120 gives segments of 80 and 40.
        val dataSets = arrayOf(BarDataSet(
            it.mapIndexed { index, bp -> BarEntry((index + 1).toFloat(), floatArrayOf((bp.diastolic).toFloat(), (bp.systolic - bp.diastolic).toFloat())) }, ""
        )
            .apply {
                setColor(Color.parseColor("#0F67FE"))
                valueTextSize = scale
                valueTextColor = Color.parseColor("#818BA0")
                valueFormatter = StackedValueFormatter()
            })
        val newData = BarData(*dataSets).apply {
            barWidth = 1.0f
        }

        binding.chart.renderer = StackedBarRenderer(binding.chart, binding.chart.animator, binding.chart.viewPortHandler)
        binding.chart.data = newData
        binding.chart.setVisibleXRangeMaximum(5.0f)
        binding.chart.setPinchZoom(true)
        binding.chart.isHighlightPerTapEnabled = false
        binding.chart.isHighlightPerDragEnabled = false
        binding.chart.setScaleEnabled(false)
        binding.chart.isDragEnabled = true
        binding.chart.description.isEnabled = false
        binding.chart.legend.isEnabled = false

        binding.chart.xAxis.apply {
            granularity = 1.0f
            isGranularityEnabled = true
            setLabelCount(2)
            textColor = Color.parseColor("#818BA0")
            setDrawGridLines(false)
            setDrawAxisLine(false)
            valueFormatter = BpDateAxisFormatter(it)
        }

        binding.chart.axisRight.isEnabled = false
        binding.chart.axisLeft.apply {
            // Pad the value axis by 30 below the lowest diastolic and above the highest systolic value
            axisMinimum = max(0f, it.minOf { it.diastolic } - 3 * scale)
            labelCount = 6
            axisMaximum = it.maxOf { it.systolic } + 3 * scale
            textColor = Color.parseColor("#BEC5D2")
            setDrawAxisLine(false)
            disableGridDashedLine()
        }
        // Scrolls so the left edge sits at n − 2.375, keeping the latest bars inside the five-wide
        // window; for example, 10 readings puts the edge at 7.625.
        binding.chart.moveViewToX(it.size - 2.5f + 0.125f)
        binding.chart.postInvalidate()
    }

    private val binding get() = activity.binding
}
