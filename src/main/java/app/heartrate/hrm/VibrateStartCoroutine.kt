/*
 * Calls the activity's vibrate once a second, starting at once, until the scope is cancelled.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.vibrateStartCoroutine(activity: HrmActivity) {
    while (isActive) {
        HrmActivity.vibrate(activity)
        delay(1000L)
    }
}
