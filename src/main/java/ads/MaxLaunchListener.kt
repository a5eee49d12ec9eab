/*
 * Handles AppLovin MAX events for the launch placement, as the AdMob callback does. A click raises
 * the daily click count. A display counts the show, empties every launch slot and its expiry,
 * preloads again and logs hr_launch. Finishing logs max_back to Analytics.
 */
package ads

import base.BaseActivity
import analytics.EventLogger
import com.applovin.mediation.MaxAd
import analytics.Analytics
import logging.AppLog

class MaxLaunchListener(
    private val activity: BaseActivity
) : AdEventListener(0) {

    override fun onAdClicked(ad: MaxAd) {
        AdManager.recordAdClick()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdManager.trackKwaiAdShow()
        val state = LaunchAdManager.state
        state.appOpenAd = null
        state.maxInterstitial = null
        state.interstitial = null
        state.expireTime = 0L
        LaunchAdManager.preload(activity)
        AdManager.logAdImpression("hr_launch")
    }

    override fun onAdFinished() {
        AppLog.i("event track: event=max_back")
        Analytics.logEvent(EventLogger.forEvent("max_back"), "max_back")
    }
}
