/*
 * Preloads one launch-screen ad by walking the ads list in order: AdMob app-open, AdMob
 * interstitial and MAX interstitial entries each start an SDK load, and anything else is skipped.
 * Load callbacks such as LaunchIntLoadCallback store the result in state, set expireTime and clear
 * loading, or call loadAt with the next index on failure. Nothing here shows or consumes the
 * cached ad.
 */
package ads

import android.app.Activity
import android.util.Log
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import maxrevenue.AdRevenueListener
import java.util.Date

/**
 * 启动页广告管理器
 */
object LaunchAdManager {
    val state = LaunchAdCache()
    val ads = arrayListOf<ADI>()
    var loading: Boolean = false

    fun preload(activity: Activity) {
        if (AdManager.isAdBlocked()) return
        // Returns early while any of the three slots holds an unexpired ad or a chain is running.
        if (ads.isEmpty() || hasValidAd() || loading) return

        loading = true
        loadAt(activity, 0)
    }

    fun hasValidAd(): Boolean {
        return (state.appOpenAd != null || state.interstitial != null || state.maxInterstitial != null)
                && state.expireTime - Date().time > 0
    }

    fun loadAt(activity: Activity, index: Int) {
        // Running past the end, e.g. index 2 of a two-entry list, ends the chain with loading
        // cleared.
        if (index > ads.size - 1) {
            loading = false
            return
        }

        val adi = ads[index]

        when {
            adi.guiy == "admob" && adi.opii == "op" -> {
                // AppOpen广告
                AppLog.info("load hr launch open ad start: id=${adi.lipa}")
                val loadCallback = LaunchOpenAdLoadCallback(index, activity, adi)
                // Only the application context goes to AdMob, while the activity itself is kept
                // for the callback to continue the chain.
                AppOpenAd.load(
                    activity.applicationContext,
                    adi.lipa,
                    AdRequest.Builder().build(),
                    loadCallback
                )
            }

            adi.guiy == "admob" && adi.opii == "int" -> {
                // Interstitial广告
                AppLog.info("load hr launch int ad start: id=${adi.lipa}")
                InterstitialAd.load(
                    activity.applicationContext,
                    adi.lipa,
                    AdRequest.Builder().build(),
                    LaunchIntLoadCallback(index, activity, adi)
                )
            }

            adi.guiy == "max" && adi.opii == "int" -> {
                // MAX Interstitial广告
                if (!AppLovinSdk.getInstance(activity).isInitialized) {
                    AppLog.info("max load int ad(id=\$${adi.lipa}) failed: initial not complete")
                    loadAt(activity, index + 1)
                } else {
                    AppLog.info("load hr launch max int ad start: id=${adi.lipa}")
                    val interstitialAd = MaxInterstitialAd(adi.lipa, activity)
                    interstitialAd.setRevenueListener(AdRevenueListener(adi, "hr_launch"))
                    interstitialAd.setListener(LaunchMaxLoadListener(adi, interstitialAd, activity, index))
                    interstitialAd.loadAd()
                }
            }

            else -> {
                Log.e("heart-rate", "not support launch ad type")
                loadAt(activity, index + 1)
            }
        }
    }
}
