/*
 * Chooses where the loading screen goes next. After 100 ms, a cold start picks the next activity
 * from MMKV flags and PageDefaults page switches, while a hot start only closes the loading
 * screen.
 */
package app.startup

import app.heartrate.defaults.PageDefaults
import com.r.h.hr.heartrate.activity.g.GActivity
import com.r.h.hr.heartrate.activity.l.LActivity
import com.r.h.hr.heartrate.activity.l.LgActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.r.h.hr.heartrate.activity.s.SActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

suspend fun loadingFinishCoroutine(activity: LActivity) {
    delay(100)
    // On a hot start no new screen is launched, but finish() below still runs.
    if (!activity.intent.getBooleanExtra("hot_start", false)) {
        val locale =
            MMKV.defaultMMKV().decodeString("config_locale")
        val targetActivity =
            when {
                // The first matching branch wins. For example, with no stored flags, every
                // decodeBool defaults to true, so SActivity is chosen whenever showStartPage is
                // on, ahead of the locale check.
                MMKV.defaultMMKV()
                    .decodeBool("empty_data", true) &&
                    PageDefaults.defaultPage.showStartPage ->
                    SActivity::class.java

                (locale == null || locale.isBlank()) &&
                    PageDefaults.defaultPage.showLanguagePage ->
                    LgActivity::class.java

                MMKV.defaultMMKV()
                    .decodeBool("page_guide", true) &&
                    PageDefaults.defaultPage.showConcisePage ->
                    GActivity::class.java

                // If permission_declare is still true, PmActivity opens only when showCameraPage
                // is on; otherwise this branch gives MActivity, the same as the else branch.
                MMKV.defaultMMKV()
                    .decodeBool("permission_declare", true) ->
                    if (PageDefaults.defaultPage.showCameraPage)
                        PmActivity::class.java
                    else
                        MActivity::class.java

                else -> MActivity::class.java
            }

        activity.startActivity(
            android.content.Intent(
                activity,
                targetActivity
            )
        )
    }
    activity.finish()
}
