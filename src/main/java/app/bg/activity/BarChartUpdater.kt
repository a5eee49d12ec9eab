package app.bg.activity

import android.graphics.Color
import com.r.h.hr.heartrate.activity.bg.BGBarDate
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity

/**
 * Expects p1 to be a List<BGBarDate>; the unchecked cast fails only when an element is read, not
 * here.
 */
class BarChartUpdater(private val activity: BgrResultActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val data: List<BGBarDate> = p1 as List<BGBarDate>

        // An empty list leaves the chart untouched, so any earlier data stays on screen.
        if (data.isNotEmpty()) {
            // Bars sit at x = index + 1, so the first reading is at x = 1, not 0.
            val entries = data.mapIndexed { index, bgBarDate ->
                VRvvv.vvVH_2((index + 1).toFloat(), bgBarDate.glucose)
            }
            val dataSet = VRvvv.WWR_2(entries)
            dataSet.HVvWvrH(Color.parseColor("#0F67FE"))
            dataSet.HW = vVhWH.Whh_2.vvVH(10f)
            dataSet.WVRvHVVr(Color.parseColor("#818BA0"))
            dataSet.hrWhv(GlucoseValueFormatter())
            val barData = VRvvv.rR_2(dataSet)
            barData.HVhWrvhv = 1f
            val binding = activity.binding
            binding.barChart.setRenderer(
                hWrHH.rR_2(
                    binding.barChart,
                    binding.barChart.animator,
                    binding.barChart.viewPortHandler
                )
            )
            binding.barChart.setData(barData)
            // At most 5 x units are visible at once; dragging reaches the rest because scaling is
            // turned off below.
            binding.barChart.setVisibleXRangeMaximum(5f)
            binding.barChart.setPinchZoom(true)
            binding.barChart.setHighlightPerTapEnabled(false)
            binding.barChart.setHighlightPerDragEnabled(false)
            binding.barChart.setScaleEnabled(false)
            binding.barChart.setDragEnabled(true)
            binding.barChart.description.rR = false
            binding.barChart.legend.rR = false
            binding.barChart.xAxis.VRVhH = 1f
            binding.barChart.xAxis.rhVr = true
            binding.barChart.xAxis.HH = 2
            binding.barChart.xAxis.WVW = Color.parseColor("#818BA0")
            binding.barChart.xAxis.hVR = false
            binding.barChart.xAxis.VHvR = false
            // The axis formatter gets the same list, so its positions follow the index + 1 offset
            // used for the entries.
            binding.barChart.xAxis.vvVr = BgBarDateAxisFormatter(data)
            binding.barChart.axisRight.rR = false
            binding.barChart.axisLeft.vhVrHW(0f)
            binding.barChart.axisLeft.vHHrhW = 6
            binding.barChart.axisLeft.vvVr(barData.rR)
            binding.barChart.axisLeft.WVW = Color.parseColor("#BEC5D2")
            binding.barChart.axisLeft.VHvR = false
            binding.barChart.axisLeft.WWR()
            // For 10 readings this passes (10 - 2.5) + 0.125 = 7.625.
            binding.barChart.VHvR((data.size - 2.5f) + 0.125f)
            binding.barChart.invalidate()
        }
    }
}
