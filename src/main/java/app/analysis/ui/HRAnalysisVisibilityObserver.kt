package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity

internal class HRAnalysisVisibilityObserver(private val activity: HRAnalysisActivity) : (Boolean) -> Unit {
    override operator fun invoke(isRest: Boolean) {
        activity.binding.apply {
            // The rest tab and the exercise tab always hold opposite selected states.
            restContainer.isSelected = isRest
            valueText.isSelected = isRest

            sportContainer.isSelected = !isRest
            noteText.isSelected = !isRest
        }
    }
}
