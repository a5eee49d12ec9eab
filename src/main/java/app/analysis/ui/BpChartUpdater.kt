package app.analysis.ui

import VRvvv.WWR_2
import VRvvv.rR_2
import VRvvv.vvVH_2
import android.graphics.Color
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.bp.BPBarDate
import chart.bar.render.StackedBarRenderer
import vVhWH.Whh_2
import kotlin.math.max

/**
 * Updates the blood pressure chart from one list of bars. The date range label is set first, so it
 * shows even when the list is empty.
 */
class BpChartUpdater(private val activity: BPAnalysisActivity) : (List<BPBarDate>) -> Unit {
    override fun invoke(it: List<BPBarDate>) {
        binding.statusText.text = "${activity.dateFormat.format(activity.viewModel.startDate.timeInMillis)}-${activity.dateFormat.format(activity.viewModel.endDate.timeInMillis)}"

        // minOf and maxOf below throw on an empty list, so an empty list clears the chart and
        // returns early.
        if (it.isEmpty()) {
            binding.chart.vhVrHW = null
            binding.chart.RVhv = false
            binding.chart.rWV = null
            binding.chart.VHvR.vhVrHW = null
            binding.chart.invalidate()
            return
        }

        val scale = 10.0f
        // Each bar stacks diastolic and then systolic minus diastolic, so its top sits at
        // systolic; 80/120 gives segments 80 and 40. Bars start at x = 1.
        val dataSets = arrayOf(WWR_2(
            it.mapIndexed { index, bp -> vvVH_2(floatArrayOf((bp.diastolic).toFloat(), (bp.systolic - bp.diastolic).toFloat()), (index + 1).toFloat()) }
        )
            .apply {
                HVvWvrH(Color.parseColor("#0F67FE"))
                HW = Whh_2.vvVH(scale)
                WVRvHVVr(Color.parseColor("#818BA0"))
                hrWhv(ValueLabelFormatter2())
            })
        val newData = rR_2(*dataSets).apply {
            HVhWrvhv = 1.0f
        }

        binding.chart.renderer = StackedBarRenderer(binding.chart, binding.chart.animator, binding.chart.viewPortHandler)
        binding.chart.data = newData
        // No more than five bars fit in view at once; the rest are reached by dragging.
        binding.chart.setVisibleXRangeMaximum(5.0f)
        binding.chart.setPinchZoom(true)
        binding.chart.isHighlightPerTapEnabled = false
        binding.chart.isHighlightPerDragEnabled = false
        binding.chart.setScaleEnabled(false)
        binding.chart.isDragEnabled = true
        binding.chart.description.rR = false
        binding.chart.legend.rR = false

        binding.chart.xAxis.apply {
            VRVhH = 1.0f
            rhVr = true
            HH = 2
            WVW = Color.parseColor("#818BA0")
            hVR = false
            VHvR = false
            vvVr = DateAxisFormatter2(it)
        }

        binding.chart.axisRight.rR = false
        binding.chart.axisLeft.apply {
            // Pad the value axis by 30 below the lowest diastolic and above the highest systolic value
            vhVrHW(max(0f, it.minOf { it.diastolic } - 3 * scale))
            vHHrhW = 6
            // A highest systolic of 140 gives an axis top of 170.
            vvVr(it.maxOf { it.systolic } + 3 * scale)
            WVW = Color.parseColor("#BEC5D2")
            VHvR = false
            WWR()
        }
        binding.chart.VHvR(it.size - 2.5f + 0.125f)
        binding.chart.postInvalidate()
    }

    private val binding get() = activity.binding
}
