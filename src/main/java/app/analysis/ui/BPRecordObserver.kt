/*
 * Hands each blood-pressure record list to the activity's record adapter, whose differ updates the
 * rows.
 */
package app.analysis.ui

import app.health.BpRecord
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity

internal class BPRecordObserver(private val activity: BPAnalysisActivity) : (List<BpRecord>) -> Unit {
    override operator fun invoke(list: List<BpRecord>) {
        activity.bpRecordAdapter.differ.submitList(list)
    }
}
