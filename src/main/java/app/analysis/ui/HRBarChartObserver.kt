package app.analysis.ui

import VRvvv.WWR_2
import android.graphics.Color
import chart.bar.render.BackgroundBarRenderer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.hrm.HRBarDate
import vVhWH.Whh_2

internal class HRBarChartObserver(
    private val activity: HRAnalysisActivity
) : (List<HRBarDate>) -> Unit {
    override fun invoke(it: List<HRBarDate>) {
        val binding = activity.binding
        // The header always shows the view model's date range, even when the list is empty.
        binding.headerText.text = "${activity.dateFormat.format(activity.viewModel.startDate.timeInMillis)}-${activity.dateFormat.format(activity.viewModel.endDate.timeInMillis)}"
        binding.chart.apply {
            // Return early because first() below throws on an empty list.
            if (it.isEmpty()) {
                clear()
                return@apply
            }
            // Highest bpm in the list. The left axis maximum is set 10 above it.
            val maxY = it.drop(1).fold(it.first().bpm) { acc, bpm -> maxOf(acc, bpm.bpm) }
            // X positions start at 1, so entry i sits at i + 1. The axis formatter gets the same
            // list.
            val data = BarData(WWR_2(it.mapIndexed { index, bpm ->
                BarEntry((index + 1).toFloat(), bpm.bpm.toFloat())
            }).apply {
                HVvWvrH(Color.parseColor("#0F67FE"))
                HW = Whh_2.vvVH(10F)
                WVRvHVVr(Color.parseColor("#818BA0"))
                hrWhv(ValueTextFormatter())
            }).apply {
                this.barWidth = 1F
            }
            renderer = BackgroundBarRenderer(this, animator, viewPortHandler)
            this.data = data
            // At most 5 x units are visible at once. Scaling is off, so dragging is the only way
            // to scroll.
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
                HH = 2
                textColor = Color.parseColor("#818BA0")
                hVR = false
                VHvR = false
                valueFormatter = HRDateAxisFormatter(it)
            }
            axisRight.isEnabled = false
            this.axisLeft.apply {
                vhVrHW(0F)
                vHHrhW = 6
                vvVr(maxY + 10F)
                textColor = Color.parseColor("#BEC5D2")
                VHvR = false
                WWR()
            }
            // it.size - 2.375, e.g. 10 bars gives 7.625.
            VHvR(it.size - 2.5F + 0.125F)
            invalidate()
        }
    }
}
