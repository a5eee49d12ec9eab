/*
 * Submits new averages to the activity's adapter and, once the differ has applied them, restores
 * the view model's selected index.
 */
package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.bp.BPAverage

internal class BPAverageObserver(private val activity: BPAnalysisActivity) : (List<BPAverage>) -> Unit {
    override operator fun invoke(averages: List<BPAverage>) {
        with(activity) {
            val adapter = averageAdapter
            // The selection is read before the list is submitted
            val selected = viewModel.selectedIndex
            // The callback runs after diffing, so the highlight lands on the new rows.
            adapter.differ.submitList(averages) {
                adapter.selectedPosition = selected
            }
        }
    }
}
