/*
 * Calls LaunchAdManager.preload directly; the body contains no suspension point.
 */
package ads

import android.app.Activity

/**
 * 预加载启动页广告
 */
suspend fun preloadLaunchAd(activity: Activity) {
    LaunchAdManager.preload(activity)
}
