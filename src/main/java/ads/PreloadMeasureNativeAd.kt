/*
 * Passes the application context, not the activity, to MeasureNativeAdManager.preload.
 */
package ads

import android.app.Activity

/**
 * 预加载检测原生广告
 */
suspend fun preloadMeasureNativeAd(activity: Activity) {
    MeasureNativeAdManager.preload(activity.applicationContext)
}
