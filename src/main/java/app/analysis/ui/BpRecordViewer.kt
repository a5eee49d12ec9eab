/*
 * Opens the blood-pressure result screen for a tapped history record, passing the record as a
 * Serializable extra under "record_info".
 */
package app.analysis.ui

import android.content.Intent
import android.os.Bundle
import app.health.BpRecord
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.bp.BprActivity

/** 点击历史 BP 记录 → 打开血压结果页 */
class BpRecordViewer(private val receiver: Any) : (BpRecord) -> Unit {
    override fun invoke(record: BpRecord) {
        // The cast throws ClassCastException unless receiver is a BPAnalysisActivity.
        val activity = receiver as BPAnalysisActivity
        with(activity) {
            startActivity(
                Intent(activity, BprActivity::class.java)
                    .putExtras(Bundle().apply { putSerializable("record_info", record) })
            )
        }
    }
}
