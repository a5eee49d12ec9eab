/*
 * Passes a selected blood pressure average to the activity with the current statistic index, and
 * does nothing while that index is null.
 */
package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.bp.BPAverage

internal class BPSelectedAverageObserver(private val activity: BPAnalysisActivity) : (BPAverage) -> Unit {
    override fun invoke(it: BPAverage) {
        activity.viewModel.statisticIndex.value?.let { index ->
            activity.showAverage(it, index)
        }
    }
}
