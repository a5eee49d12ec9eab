package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity

class BpAverageUpdater(val activity: BPAnalysisActivity) : (Int) -> Unit {
    override fun invoke(statisticIndex: Int) {
        val average = activity.viewModel.selectedAverage.value
        // Nothing is shown until the average LiveData holds a value. Until then, statisticIndex is ignored.
        if (average != null) {
            activity.showAverage(average, statisticIndex)
        }
    }
}
