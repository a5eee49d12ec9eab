package app.bg.activity

import android.os.Bundle
import app.dialog.ConfirmDialog
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BgrActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The save as a coroutine body, for SaveClickListener to launch. */
fun saveRecordTask(activity: BgrActivity, record: GlucoseRecord): suspend CoroutineScope.() -> Unit =
    { saveRecordCoroutine(activity, record) }

private suspend fun saveRecordCoroutine(activity: BgrActivity, record: GlucoseRecord) {
    // Record already has an id; insert directly
    if (record.id != 0L) {
        BgrActivity.doInsert(activity, record)
        return
    }

    // Check for existing record at the same timestamp
    val existing = HealthDataRegistry.repository.glucoseDao
        .getById(record.time)

    // getById is queried with the timestamp, so a hit means a record already exists at that time.
    if (existing == null) {
        // No conflict, save directly
        BgrActivity.doInsert(activity, record)
    } else {
        // Conflict found, show replace dialog on main thread
        withContext(Dispatchers.Main) {
            // Skips the dialog while one is still added or the activity is finishing, so no
            // duplicate appears.
            if (activity.confirmDialog?.isAdded != true && !activity.isFinishing) {
                val dialog = ConfirmDialog().also {
                    it.arguments = Bundle().apply {
                        putInt("request_code", 124)
                        // replace_id is the existing record's id, not the new record's.
                        putLong("replace_id", existing.id)
                        putString("prompt_text", activity.getString(R.string.bg_replace_prompt_text))
                    }
                }
                // Kept on the activity so later calls can check whether it is still added.
                activity.confirmDialog = dialog
                dialog.show(activity.supportFragmentManager, "RP")
            }
        }
    }
}
