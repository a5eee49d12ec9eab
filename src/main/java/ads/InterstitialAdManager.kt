/*
 * Loads and shows a single full-screen ad for the measure flow, from either AdMob or AppLovin MAX.
 * loadAds checks its guards and then calls loadAdAt at index 0. loadAdAt walks adConfigs in order,
 * skipping entries whose guiy/opii pair is unsupported or whose MAX SDK is not yet initialized,
 * and passes the current index to the load callbacks. cachedAd and isLoading are shared between
 * loading and showing. showAd prefers the AdMob ad over the MAX one, and acts only after
 * BaseActivity.requestAdShow answers.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import base.BaseActivity
import analytics.EventLogger
import maxrevenue.AdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

object InterstitialAdManager {
    /**
     * Set before the first request and cleared in the shown code only when the index runs past the
     * list, so loadAds calls made while a chain is under way return early.
     */
    var isLoading = false //正式请求广告
    val cachedAd = MeasureAdHolder()
    val adConfigs = ArrayList<ADI>()

    fun loadAds(activity: Activity) {
        if (AdManager.isAdBlocked()) return
        if (adConfigs.isEmpty()) return
        // An unexpired ad already held stops a new chain, so cachedAd is not requested again.
        if (hasValidCachedAd()) return
        if (isLoading) return
        isLoading = true
        loadAdAt(activity, 0)
    }

    fun hasValidCachedAd(): Boolean {
        // A cached ad counts only while expireTime is still in the future, so expireTime works as an
        // expiry time.
        return (cachedAd.admobAd != null || cachedAd.maxAd != null) && cachedAd.expireTime - Date().time > 0
    }

    // Tries the configured ads in order, moving to the next one when a type is unsupported or not ready
    fun loadAdAt(activity: Activity, index: Int) {
        // Past the last config (for example, index 3 with three entries), the chain ends and
        // isLoading is cleared so a later loadAds can start again.
        if (index > adConfigs.size - 1) {
            isLoading = false
            return
        }
        val adType = adConfigs[index]
        if (adType.guiy == "admob" && adType.opii == "int") {
            AppLog.log("load hr measure int int ad start: id=${adType.lipa}")
            // The request uses the application context, and the callback gets index so it knows
            // its place in the chain.
            InterstitialAd.load(
                activity.applicationContext,
                adType.lipa,
                AdRequest.Builder().build(),
                MeasureIntLoadCallback(index, activity, adType)
            )
        } else if (adType.guiy == "max" && adType.opii == "int") {
            // An uninitialized SDK moves on to the next config at once rather than waiting.
            if (AppLovinSdk.getInstance(activity).isInitialized.not()) {
                AppLog.log("max load int ad(id=\$${adType.lipa}) failed: initial not complete")
                loadAdAt(activity, index + 1)
            } else {
                AppLog.log("load hr measure int max int ad start: id=${adType.lipa}")
                val interstitialAd = MaxInterstitialAd(adType.lipa, activity)
                // The listeners are set before loadAd so they are in place for this ad's load and
                // revenue events.
                interstitialAd.setRevenueListener(AdRevenueListener(adType, "hr_measure_int"))
                interstitialAd.setListener(MaxInterstitialLoadListener(adType, interstitialAd, activity, index))
                interstitialAd.loadAd()
            }
        } else {
            Log.e("heart-rate", "not support measure int ad type")
            loadAdAt(activity, index + 1)
        }
    }

    fun showAd(activity: BaseActivity, position: String) {
        // When resumed is false nothing is shown, and an activity that is an AdDismissListener is
        // told with a null position.
        BaseActivity.requestAdShow(activity) { resumed ->
            if (!resumed) {
                (activity as? AdDismissListener)?.onAdDismissed(null)
                return@requestAdShow
            }
            // isShow only feeds the log. It stays false when neither ad is cached, and in that
            // case no dismiss callback fires.
            var isShow = false
            val admobAd = cachedAd.admobAd
            if (admobAd != null) {
                admobAd.fullScreenContentCallback = MeasureIntFullScreenCallback(activity, position)
                admobAd.show(activity)
                isShow = true
            } else {
                val maxAd = cachedAd.maxAd
                if (maxAd != null) {
                    (activity as? AdDismissListener)?.onAdDismissed(position)
                    EventLogger.forEvent("max_show").logEvent(Bundle(), "max_show")
                    maxAd.setListener(MaxMeasureListener(activity))
                    maxAd.showAd()
                    isShow = true

                }
            }
            AppLog.log("hr measure int ad show: $isShow")
        }
    }
}
