package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity

internal class HRAnalysisVisibilityObserver(private val activity: HRAnalysisActivity) : (Boolean) -> Unit {
    override operator fun invoke(isChartVisible: Boolean) {
        activity.binding.apply {
            // Chart-side and footer-side views always hold opposite selected states.
            restContainer.isSelected = isChartVisible
            valueText.isSelected = isChartVisible

            sportContainer.isSelected = !isChartVisible
            noteText.isSelected = !isChartVisible
        }
    }
}
