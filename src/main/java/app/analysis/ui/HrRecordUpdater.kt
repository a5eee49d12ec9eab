/*
 * Forwards each new list of heart-rate records straight to the activity's record adapter differ,
 * with no commit callback.
 */
package app.analysis.ui

import app.health.HeartRateRecord
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity

class HrRecordUpdater(private val activity: HRAnalysisActivity) : (List<HeartRateRecord>) -> Unit {
    override fun invoke(it: List<HeartRateRecord>) {
        activity.hrRecordAdapter.differ.submitList(it, null)
    }
}
