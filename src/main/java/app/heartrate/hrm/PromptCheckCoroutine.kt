/*
 * After 1.5 seconds, if the scope is still active, shows the importance prompt only the first
 * time, setting the prompt_show flag before it is shown.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.promptCheckCoroutine(activity: HrmActivity) {
    delay(1500L)
    if (!isActive) return
    if (!MMKV.defaultMMKV().decodeBool("prompt_show", false)) {
        MMKV.defaultMMKV().encode("prompt_show", true)
        activity.showImportancePrompt()
    }
}
