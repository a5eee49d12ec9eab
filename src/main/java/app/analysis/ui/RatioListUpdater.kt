/*
 * Pushes a new ratio list into the activity. It shows the empty prompt only when the list is
 * empty, feeds the ratio view, and submits the list to the ratio adapter's differ.
 */
package app.analysis.ui

import androidx.core.view.isVisible
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity

class RatioListUpdater(val activity: HRAnalysisActivity) : (List<AnalysisInfo>) -> Unit {
    override fun invoke(ratios: List<AnalysisInfo>) {
        activity.binding.emptyPrompt.isVisible = ratios.isEmpty()
        activity.binding.ratioView.setData(ratios)
        activity.ratioAdapter.differ.submitList(ratios)
    }
}
