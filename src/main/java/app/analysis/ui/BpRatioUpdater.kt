/*
 * Called with each new list of analysis entries, it shows the empty prompt only for an empty list
 * and hands the list unchanged to the ratio view and to the adapter's differ.
 */
package app.analysis.ui

import android.view.View
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity

class BpRatioUpdater(private val activity: BPAnalysisActivity) : (List<AnalysisInfo>) -> Unit {
    override fun invoke(it: List<AnalysisInfo>) {
        binding.emptyPrompt.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        binding.ratioView.setData(it)
        activity.ratioAdapter.differ.submitList(it, null)

    }

    private val binding get() = activity.binding
}
