/*
 * Every 30 ms while the scope is active, turns the time since the measuring start into a progress
 * percent capped at 100; when there is no start time it only waits.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.measureTimeCoroutine(activity: HrmActivity) {
    while (isActive) {
        val viewModel = activity.viewModel
        val currentTimeMillis = System.currentTimeMillis()
        val startTime = viewModel.measureStartTime
        if (startTime != null) {
            // Elapsed share of the measuring duration, in percent
            val percent = (currentTimeMillis - startTime.toLong()) * 100.0f / viewModel.duration
            viewModel.mutableProgress.value = Math.min(100.0f, percent)
        }
        delay(30L)
    }
}
