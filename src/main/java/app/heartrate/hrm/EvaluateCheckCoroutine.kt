package app.heartrate.hrm

import app.dialog.EvaluateDialog
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

/**
 * After 3 s, shows the dialog unless the cached one is still added.
 */
suspend fun evaluateCheckCoroutine(activity: HrmResultActivity) {
    delay(3000L)
    val it = activity.cachedRecord
    // Returning here also skips writing the flag.
    if ((it != null && it.isAdded)) return
    EvaluateDialog().also {
        activity.cachedRecord = it
        it.show(activity.supportFragmentManager, "E")
    }
    MMKV.defaultMMKV().encode("app_evaluate", true)
}
