/*
 * Animates the heart-beat view by raising its progress by 2 about every 5 ms until the scope is
 * cancelled, and the counter never resets.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun progressLoop (scope : CoroutineScope,activity: HrmActivity) {
    var progress = 0
    while (scope.isActive) {
        activity.binding.heartBeatView.progress = progress
        progress+=2
        delay(5L)
    }
}
