/*
 * Keeps one preloaded interstitial for the save step and shows it on request. loadAds passes its
 * guards, sets loading, then starts loadAdAt at index 0. loadAdAt starts an AdMob or MAX load for
 * that entry. The load callbacks (SaveIntLoadCallback, SaveMaxLoadListener) either store the ad in
 * cache with an expiry and clear loading, or call loadAdAt with the next index. showInterstitial
 * waits until the activity is resumed and then shows the cached ad. The AdMob show callback clears
 * cache and calls loadAds again.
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

/**
 * 测量结果页，存取插屏广告管理
 */
object InterstitialManager {

    /**
     * Candidate ad entries; their list order is the order loadAdAt tries them, and an empty list
     * makes loadAds a no-op.
     */
    val adList = arrayListOf<ADI>()

    // 避免多次请求广告
    var loading = false

    // 已加载的广告缓存
    val cache = SaveAdHolder()

    /**
     * 依次加载存取插屏广告
     */
    @JvmStatic
    fun loadAds(activity: Activity) {
        if (AdManager.isAdBlocked()) {
            return
        }
        if (adList.isEmpty()) {
            return
        }
        // 如果缓存还在有效期内，直接返回
        if (isCacheValid()) {
            return
        }
        // The flag is cleared only when a load succeeds or loadAdAt runs past the last index, so a
        // second call during a running chain returns here instead of starting a parallel one.
        if (!loading) {
            loading = true
        } else return
        loadAdAt(activity, 0)
    }

    @JvmStatic
    fun isCacheValid(): Boolean {
        // An ad from either network counts, but only together with an unexpired time.
        val hasAd = cache.admobAd != null || cache.maxAd != null
        // expireTime holds the expiry moment, which is load time plus vytt seconds. For example,
        // vytt 3600 gives now + 3,600,000 ms. A value of 0 always reads as expired.
        val notExpired = cache.expireTime - Date().time > 0
        return hasAd && notExpired
    }

    /**
     * 递归加载下一条ad
     */
    fun loadAdAt(activity: Activity, index: Int) {
        // Example: with three entries where entry 0 fails to load and entry 1 has an unsupported
        // type, the chain runs 0, 1, 2; if entry 2 also fails, index 3 lands here and loading is
        // reset so a later loadAds can retry.
        if (index > adList.size - 1) {
            // 所有广告都已尝试
            loading = false
            return
        }
        val adItem = adList[index]
        // Only entries whose guiy and opii match one of the two supported pairs are loaded; any
        // other entry falls to the last branch and is skipped.
        if (adItem.guiy == "admob" && adItem.opii == "int") {
            // 是admob广告
            AppLog.info("load hr measure save int ad start: id=${adItem.lipa}")
            InterstitialAd.load(
                activity.applicationContext,
                adItem.lipa,
                AdRequest.Builder().build(),
                SaveIntLoadCallback(index, activity, adItem)
            )
        } else if (adItem.guiy == "max" && adItem.opii == "int") {
            // An uninitialized SDK skips this entry at once; the next index is tried in the same
            // call stack rather than from a callback.
            if (!AppLovinSdk.getInstance(activity).isInitialized) {
                AppLog.info("max load int ad(id=\$${adItem.lipa}) failed: initial not complete")
                loadAdAt(activity, index + 1)
            } else {
                // max广告
                AppLog.info("load hr measure save max int ad start: id=${adItem.lipa}")
                val maxAd = MaxInterstitialAd(adItem.lipa, activity)
                // Both listeners are attached before loadAd so the load result reaches
                // SaveMaxLoadListener, which continues or ends the chain.
                maxAd.setRevenueListener(AdRevenueListener(adItem, "hr_save_int"))
                maxAd.setListener(SaveMaxLoadListener(adItem, maxAd, activity, index))
                maxAd.loadAd()
            }
        } else {
            Log.e("heart-rate", "not support save int ad type")
            loadAdAt(activity, index + 1)
        }
    }

    /**
     * 展示插屏广告
     */
    @JvmStatic
    fun showInterstitial(activity: BaseActivity, placement: String?) {
        // The lambda gets whether the activity is resumed; if not, the activity is still told the
        // ad is done (with a null placement) so its flow can continue without an ad.
        BaseActivity.requestAdShow(activity) { resumed ->
            if (!resumed) {
                if (activity is AdDismissListener) {
                    activity.onAdDismissed(null)
                }
                return@requestAdShow
            }
            val hasAd: Boolean
            when {
                // The AdMob ad is checked first, so it wins when both networks have a cached ad.
                cache.admobAd != null -> {
                    // The callback is set before show so that dismissal, show failure and
                    // impression events reach SaveIntFullScreenCallback.
                    cache.admobAd!!.fullScreenContentCallback =
                        SaveIntFullScreenCallback(activity, placement)
                    cache.admobAd!!.show(activity)
                    hasAd = true
                }

                cache.maxAd != null -> {
                    // Max广告在展示前直接回调
                    if (activity is AdDismissListener) {
                        activity.onAdDismissed(placement)
                    }
                    EventLogger.forEvent("max_show").logEvent(Bundle(), "max_show")
                    cache.maxAd?.setListener(MaxSaveListener(activity))
                    cache.maxAd?.showAd()
                    hasAd = true
                }

                else -> {
                    // With nothing cached, only the log line below runs; no dismissal callback is
                    // sent from here.
                    hasAd = false
                }
            }
            AppLog.info("hr save int ad show: $hasAd")
        }
    }
}
