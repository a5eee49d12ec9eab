/*
 * Hands each blood-glucose record list it receives to the activity's record adapter, whose differ
 * updates the shown rows.
 */
package app.analysis.ui

import app.health.GlucoseRecord
import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity

internal class BGRecordObserver(private val activity: BGAnalysisActivity) : (List<GlucoseRecord>) -> Unit {
    override operator fun invoke(list: List<GlucoseRecord>) {
        activity.bgRecordAdapter.differ.submitList(list)
    }
}
