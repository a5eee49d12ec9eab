/*
 * Deletes a blood pressure record from the shared repository, notifies every registered update
 * listener, then closes the activity.
 */
package app.heartrate.ui

import app.health.BpRecord
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.activity.bp.BprActivity

suspend fun BprActivity.deleteRecord(record: BpRecord) {
    HealthDataRegistry.repository.delete(record)
    for (listener in HealthDataRegistry.updateListeners) {
        listener.onUpdate()
    }
    finish()
}
