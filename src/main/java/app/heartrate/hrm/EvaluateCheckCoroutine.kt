/*
 * After a three-second delay, shows an evaluation dialog on the result screen unless one is
 * already added, and only then stores true under app_evaluate in MMKV.
 */
package app.heartrate.hrm

import app.dialog.EvaluateDialog
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

suspend fun evaluateCheckCoroutine(activity: HrmResultActivity) {
    delay(3000L)
    val dialog = activity.evaluateDialog
    if ((dialog != null && dialog.isAdded)) return
    EvaluateDialog().also {
        activity.evaluateDialog = it
        it.show(activity.supportFragmentManager, "E")
    }
    MMKV.defaultMMKV().encode("app_evaluate", true)
}
