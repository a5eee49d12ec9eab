/*
 * Handles MAX events for hr_save_int in the same way, using InterstitialManager's cache. A display
 * counts the show, empties both slots, zeroes the expiry and reloads. A click and finishing are
 * handled as for the other placements.
 */
package ads

import base.BaseActivity
import analytics.EventLogger
import com.applovin.mediation.MaxAd
import analytics.Analytics
import logging.AppLog

class MaxSaveListener(
    private val activity: BaseActivity
) : AdEventListener() {

    override fun onAdClicked(ad: MaxAd) {
        AdManager.recordAdClick()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdManager.trackKwaiAdShow()
        val cache = InterstitialManager.cache
        cache.admobAd = null
        cache.maxAd = null
        cache.expireTime = 0L
        InterstitialManager.loadAds(activity)
        AdManager.logAdImpression("hr_save_int")
    }

    override fun onAdFinished() {
        AppLog.i("event track: event=max_back")
        Analytics.logEvent(EventLogger.forEvent("max_back"), "max_back")
    }
}
