package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity

class BgAverageUpdater(val activity: BGAnalysisActivity) : (List<BGAverage>) -> Unit {
    override fun invoke(average: List<BGAverage>) {
        // AsyncListDiffer diffs against the previous list before the rows update.
        activity.averageAdapter.differ.submitList(average)
    }
}
