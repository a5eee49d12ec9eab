/*
 * Draws a list of BGBarDate readings as a bar chart on the result activity's barChart. Each
 * reading becomes one bar whose height is its glucose. GlucoseValueFormatter labels the bars, and
 * BgBarDateAxisFormatter, built from the same list, labels the x axis. The custom renderer is
 * installed before the data is set. The view is then scrolled toward the latest bars. An empty
 * list changes nothing, so the chart keeps whatever it showed before.
 */
package app.bg.activity

import android.graphics.Color
import chart.bar.render.BackgroundBarRenderer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.r.h.hr.heartrate.activity.bg.BGBarDate
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity

/**
 * Expects records to be a List<BGBarDate>; the unchecked cast fails only when an element is read, not
 * here.
 */
class BarChartUpdater(private val activity: BgrResultActivity) : (Any?) -> Unit {

    override fun invoke(records: Any?) {
        val data: List<BGBarDate> = records as List<BGBarDate>

        if (data.isNotEmpty()) {
            // X positions start at 1, not 0: three readings give bars at x = 1, 2 and 3.
            val entries = data.mapIndexed { index, bgBarDate ->
                BarEntry((index + 1).toFloat(), bgBarDate.glucose)
            }
            val dataSet = BarDataSet(entries, "")
            dataSet.setColor(Color.parseColor("#0F67FE"))
            dataSet.valueTextSize = 10f
            dataSet.valueTextColor = Color.parseColor("#818BA0")
            dataSet.valueFormatter = GlucoseValueFormatter()
            val barData = BarData(dataSet)
            // A width of 1 equals the spacing between x positions, so neighbouring bars touch with
            // no gap.
            barData.barWidth = 1f
            val binding = activity.binding
            binding.barChart.setRenderer(
                BackgroundBarRenderer(
                    binding.barChart,
                    binding.barChart.animator,
                    binding.barChart.viewPortHandler
                )
            )
            binding.barChart.setData(barData)
            // Only five x units show at once. Because scaling is off and dragging is on, longer
            // lists are reached by dragging sideways. This is set after setData because the range
            // is measured against the loaded data.
            binding.barChart.setVisibleXRangeMaximum(5f)
            binding.barChart.setPinchZoom(true)
            binding.barChart.setHighlightPerTapEnabled(false)
            binding.barChart.setHighlightPerDragEnabled(false)
            binding.barChart.setScaleEnabled(false)
            binding.barChart.setDragEnabled(true)
            binding.barChart.description.isEnabled = false
            binding.barChart.legend.isEnabled = false
            binding.barChart.xAxis.granularity = 1f
            binding.barChart.xAxis.isGranularityEnabled = true
            binding.barChart.xAxis.setLabelCount(2)
            binding.barChart.xAxis.textColor = Color.parseColor("#818BA0")
            binding.barChart.xAxis.setDrawGridLines(false)
            binding.barChart.xAxis.setDrawAxisLine(false)
            binding.barChart.xAxis.valueFormatter = BgBarDateAxisFormatter(data)
            binding.barChart.axisRight.isEnabled = false
            binding.barChart.axisLeft.axisMinimum = 0f
            binding.barChart.axisLeft.labelCount = 6
            // The top of the axis is the tallest bar, so that bar fills the full height. For
            // readings 5.2 and 7.8, the axis runs from 0 to 7.8 with six labels.
            binding.barChart.axisLeft.axisMaximum = barData.yMax
            binding.barChart.axisLeft.textColor = Color.parseColor("#BEC5D2")
            binding.barChart.axisLeft.setDrawAxisLine(false)
            binding.barChart.axisLeft.disableGridDashedLine()
            // Places the left edge of the view at size − 2.375. For 10 readings that is 7.625,
            // which brings the last bars into view. For one or two readings the value falls before
            // the first bar, and the chart stays at its start.
            binding.barChart.moveViewToX((data.size - 2.5f) + 0.125f)
            binding.barChart.invalidate()
        }
    }
}
