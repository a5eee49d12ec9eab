/*
 * Deletes a glucose record through the repository's dao, then notifies every delete listener, and
 * only then closes the screen. If the delete throws, no listener is told and the activity stays
 * open.
 */
package app.bg.activity

import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity
import kotlinx.coroutines.CoroutineScope

/** The delete as a coroutine body, for ResultClickListener to launch. */
fun deleteRecordTask(bgRecord: GlucoseRecord, activity: BgrResultActivity): suspend CoroutineScope.() -> Unit =
    { deleteRecord(bgRecord, activity) }

suspend fun deleteRecord(
    bgRecord: GlucoseRecord,
    activity: BgrResultActivity
) {
    HealthDataRegistry.repository.glucoseDao.delete(bgRecord)
    HealthDataRegistry.deleteListeners.forEach { it.onUpdate() }
    activity.finish()
}
