package app.heartrate.hrm

import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import app.health.RecordUpdateListener
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import kotlinx.coroutines.CoroutineScope

/** The delete as a coroutine body, for ResultClickListener to launch. */
fun deleteRecordTask(record: HeartRateRecord, activity: HrmResultActivity): suspend CoroutineScope.() -> Unit =
    { deleteRecord(record, activity) }

/**
 * The record goes through delete, then every heart-rate listener is told, and the screen closes only
 * after both.
 */
suspend fun deleteRecord(record: HeartRateRecord, activity: HrmResultActivity) {
    with(HealthDataRegistry.repository) {
        heartRateDao.delete(record)
        HealthDataRegistry.refreshListeners.forEach(RecordUpdateListener::onUpdate)
    }
    activity.finish()
}
