/*
 * Preloads the language native ad and polls once a second until one is valid. It then shows the ad
 * on LgActivity, tagged nat_newuser_language, unless the scope was cancelled.
 */
package app.startup

import ads.LanguageNativeAdManager
import com.r.h.hr.heartrate.activity.l.LgActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.natAdCoroutine(activity: LgActivity) {
    LanguageNativeAdManager.preload(activity.applicationContext)
    while (!LanguageNativeAdManager.hasValidAd() && isActive) {
        delay(1000)
    }
    if (!isActive) return
    LanguageNativeAdManager.showAd(
        activity,
        "nat_newuser_language"
    )
}
