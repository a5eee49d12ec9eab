/*
 * Preloads a native ad, checks once a second until it is valid or the scope stops, then shows it.
 */
package app.heartrate

import ads.MeasureNativeAdManager
import com.r.h.hr.heartrate.activity.g.GActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 预加载原生广告，在 [scope] 仍处于活动状态时每秒检查一次，广告可用后展示新用户引导广告
 *
 * @param scope coroutineScope
 * @param activity GActivity
 */
suspend fun newUserGuideCoroutine(scope: CoroutineScope, activity: GActivity) {
    MeasureNativeAdManager.preload(activity.applicationContext)
    while(!MeasureNativeAdManager.hasValidAd() && scope.isActive) {
        delay(1000L)
    }

    // The loop also ends when the scope stops, and then no ad is shown.
    if (!scope.isActive) return

    MeasureNativeAdManager.showAd(activity, "nat_newuser_guide")

}
