/*
 * Writes a heart-rate average into three text views: the lowest value into the summary text, the
 * average into the title and the highest into the detail text.
 */
package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.hrm.HRAverage

class HrAverageUpdater(private val activity: HRAnalysisActivity) : (HRAverage) -> Unit {

    override fun invoke(it: HRAverage) {
        binding.summaryText.text = it.lowest.toString()
        binding.titleText.text = it.average.toString()
        binding.detailText.text = it.highest.toString()
    }

    private val binding get() = activity.binding
}
