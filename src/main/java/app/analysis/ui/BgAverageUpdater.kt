/*
 * Forwards each new list of averages to the activity's average adapter, where its differ diffs and
 * shows the list.
 */
package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity
import com.r.h.hr.heartrate.activity.bg.BGAverage

class BgAverageUpdater(val activity: BGAnalysisActivity) : (List<BGAverage>) -> Unit {
    override fun invoke(averages: List<BGAverage>) {
        activity.averageAdapter.differ.submitList(averages)
    }
}
