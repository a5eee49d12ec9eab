/*
 * Saves the activity's blood pressure record, asking first when a stored record is found under its
 * time. A record that already has an id, or one with no match, goes straight to confirmReplace.
 * Otherwise a ConfirmDialog carrying the match's id is shown, and it is kept in confirmDialog so
 * that a second call made while it is added does not stack another one.
 */
package app.heartrate.ui

import android.os.Bundle
import app.health.HealthDataRegistry
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bp.BprActivity
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BprActivity.saveBp() {
    if (bpRecord.id != 0L) {
        confirmReplace(bpRecord)
        return
    }

    // The repository is queried with the record's time as the key.
    val sameDayRecord = HealthDataRegistry.repository.getById(bpRecord.time)

    if (sameDayRecord == null) {
        confirmReplace(bpRecord)
    } else {
        // Fragment transactions such as showing the dialog must run on the main thread.
        withContext(Dispatchers.Main) {
            val alreadyShowing = confirmDialog?.isAdded == true
            if (!alreadyShowing && !isFinishing) {
                val dialog = ConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putInt("request_code", 126)
                        putLong("replace_id", sameDayRecord.id)
                        putString("prompt_text", this@saveBp.getString(R.string.bp_replace_prompt_text))
                    }
                }
                confirmDialog = dialog
                dialog.show(supportFragmentManager, "RP")
            }
        }
    }
}
