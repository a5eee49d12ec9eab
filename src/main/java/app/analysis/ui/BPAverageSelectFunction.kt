/*
 * Handles a tap on an average item, storing its index and posting that average as selected.
 */
package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity

internal class BPAverageSelectFunction(private val activity: BPAnalysisActivity) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        with(activity.viewModel) {
            val list = averageList.value
            // An unset or empty list, or an index past its end, leaves the selection unchanged.
            if (!list.isNullOrEmpty() && index <= list.size - 1) {
                selectedIndex = index
                list.getOrNull(index)?.let { average ->
                    selectedAverage.postValue(average)
                }
            }
        }
    }
}
