/*
 * Opens the heart-rate result screen for a tapped history record, passing the record as a
 * Serializable extra under "record_info".
 */
package app.analysis.ui

import android.content.Intent
import android.os.Bundle
import app.health.HeartRateRecord
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity

/** 点击历史 HR 记录 → 打开心率结果页 */
class HrRecordViewer(private val receiver: Any) : (HeartRateRecord) -> Unit {
    override fun invoke(record: HeartRateRecord) {
        // The cast throws ClassCastException unless receiver is an HRAnalysisActivity.
        val activity = receiver as HRAnalysisActivity
        with(activity) {
            startActivity(
                Intent(activity, HrmResultActivity::class.java)
                    .putExtras(Bundle().apply { putSerializable("record_info", record) })
            )
        }
    }
}
