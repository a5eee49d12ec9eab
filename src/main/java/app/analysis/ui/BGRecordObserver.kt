package app.analysis.ui

import app.health.BloodSugarRecord
import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity

internal class BGRecordObserver(private val activity: BGAnalysisActivity) : (List<BloodSugarRecord>) -> Unit {
    override operator fun invoke(list: List<BloodSugarRecord>) {
        // The differ diffs this list against the one submitted before.
        activity.bgRecordAdapter.differ.submitList(list)
    }
}
