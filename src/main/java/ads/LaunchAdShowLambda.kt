/*
 * Runs as the callback that receives whether the launch activity is resumed, and shows one
 * preloaded launch ad from LaunchAdManager.state. When resumed, it picks the first non-null ad in
 * the order app-open, AdMob interstitial, MAX interstitial, and attaches the matching callback
 * before showing. When not resumed, it only notifies the activity so its flow can go on without an
 * ad.
 */
package ads

import android.os.Bundle
import base.BaseActivity
import analytics.EventLogger
import com.r.h.hr.heartrate.activity.l.LActivity
import logging.AppLog

class LaunchAdShowLambda(
    activity: LActivity
) : (Boolean) -> Unit {
    private val activity: BaseActivity = activity

    override fun invoke(resumed: Boolean) {
        if (resumed) {
            // The three ads are read into locals once, so the null checks in the when and the show
            // calls act on the same objects.
            val appOpen = LaunchAdManager.state.appOpenAd
            val interstitial = LaunchAdManager.state.interstitial
            val maxInterstitial = LaunchAdManager.state.maxInterstitial
            val hasAd: Boolean
            when {
                // Priority: an app-open ad is used even if an interstitial is also loaded.
                appOpen != null -> {
                    appOpen.fullScreenContentCallback =
                        FullScreenAdCallback(activity)
                    appOpen.show(activity)
                    hasAd = true
                }

                interstitial != null -> {
                    interstitial.fullScreenContentCallback =
                        AdmobFullScreenCallback(activity)
                    interstitial.show(activity)
                    hasAd = true
                }

                maxInterstitial != null -> {
                    // Max广告在展示前直接回调
                    if (activity is AdDismissListener) {
                        activity.onAdDismissed(null)
                    }
                    EventLogger.forEvent("max_show").logEvent(Bundle(), "max_show")
                    maxInterstitial.setListener(MaxLaunchListener(activity))
                    maxInterstitial.showAd()
                    hasAd = true
                }

                else -> hasAd = false
            }
            AppLog.info("hr launch ad show: $hasAd")
        } else {
            // A null placement is passed on this path, the same as for the MAX branch above.
            if (activity is AdDismissListener) activity.onAdDismissed(null)
        }
    }
}
