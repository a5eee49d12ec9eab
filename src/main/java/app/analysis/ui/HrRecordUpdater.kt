package app.analysis.ui

import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity

/**
 * Hands the list to the adapter's differ as is, with null as the second argument.
 */
class HrRecordUpdater(private val activity: HRAnalysisActivity) : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {
        activity.hrRecordAdapter.differ.submitList(it, null)
    }
}
