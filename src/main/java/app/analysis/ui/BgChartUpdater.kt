/*
 * Redraws the activity's bar chart from a list of BGBarDate. First it writes the view model's
 * start and end dates into the title. An empty list clears the chart. Otherwise each bar's glucose
 * becomes a bar at x = index + 1. The left axis runs from 0 to the maximum plus headroom chosen by
 * the stored unit. At most five bars are visible at once, and the view is scrolled toward the end
 * of the list.
 */
package app.analysis.ui

import android.graphics.Color
import chart.bar.render.BackgroundBarRenderer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.bg.activity.BgBarDateAxisFormatter
import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity
import com.r.h.hr.heartrate.activity.bg.BGBarDate
import com.tencent.mmkv.MMKV

class BgChartUpdater(val activity: BGAnalysisActivity) : (List<BGBarDate>) -> Unit {
    override fun invoke(it: List<BGBarDate>) {
        // The title is set before the empty check, so it updates even when there is no data.
        activity.binding.titleText.text =
            "${activity.dateFormat.format(activity.viewModel.startDate.timeInMillis)}-${
                activity.dateFormat.format(
                    activity.viewModel.endDate.timeInMillis
                )
            }"
        if (it.isEmpty()) {
            activity.binding.barChart.clear()
        } else {
            // The unit is read from the default MMKV store on every update.
            val unit = MMKV.defaultMMKV().decodeString("last_bg_unit")
            val maxGlucose = it.maxOf { it.glucose }
            // headroom above the highest bar, smaller for mmol values
            val headroom = if (unit == "mmol") {
                2
            } else {
                10
            }
            // Bars start at x = 1, not 0, so the first bar sits at 1.
            val entries = it.mapIndexed { index, barDate ->
                BarEntry((index + 1).toFloat(), barDate.glucose)
            }
            val dataSet = BarDataSet(entries, "").apply {
                setColor(Color.parseColor("#0F67FE"))
                valueTextSize = 10f
                valueTextColor = Color.parseColor("#818BA0")
                valueFormatter = ValueTextFormatter()
            }
            val data = BarData(dataSet)
            // The bars are one x unit apart, and a width of 1 leaves no gap between them.
            data.barWidth = 1f

            activity.binding.barChart.apply {
                // A new renderer is attached on every update, bound to this chart's animator and
                // viewport handler.
                renderer = BackgroundBarRenderer(
                    this,
                    animator, viewPortHandler
                )
                this.data = data
                // Set after data is assigned; this limits the view to five bars, and the rest are
                // reached by dragging.
                setVisibleXRangeMaximum(5f)
                setPinchZoom(true)
                isHighlightPerTapEnabled = false
                isHighlightPerDragEnabled = false
                setScaleEnabled(false)
                setDragEnabled(true)
                this.description.isEnabled = false
                legend.isEnabled = false
                xAxis.granularity = 1f
                xAxis.isGranularityEnabled = true
                xAxis.setLabelCount(2)
                xAxis.textColor = Color.parseColor("#818BA0")
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.valueFormatter = BgBarDateAxisFormatter(it)
                axisRight.isEnabled = false
                axisLeft.axisMinimum = 0f
                axisLeft.labelCount = 6
                // maxOf has already found the largest glucose across all bars, not only the
                // visible ones.
                axisLeft.axisMaximum = maxGlucose + headroom
                axisLeft.textColor = Color.parseColor("#BEC5D2")
                axisLeft.setDrawAxisLine(false)
                axisLeft.disableGridDashedLine()

                // Moves the left edge near the end of the data. With 10 bars, x = 10 - 2.5 + 0.125
                // = 7.625.
                moveViewToX(it.size - 2.5f + 0.125f)
                invalidate()
            }
        }
    }
}
