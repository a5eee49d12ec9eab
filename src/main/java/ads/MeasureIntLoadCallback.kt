/*
 * Receives the AdMob load result for one entry of the measure interstitial list. A failure moves
 * the chain in InterstitialAdManager to index + 1. A success attaches a paid-event listener tagged
 * with the measure placement, then stores the ad with its expiry and clears isLoading.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.r.h.hr.heartrate.ad.ADI
import com.r.h.hr.heartrate.tba.AdEvent
import revenue.PaidEventListener
import logging.AppLog
import java.util.Date

/**
 * 测量插屏广告的admob加载回调
 */
class MeasureIntLoadCallback(
    private val index: Int,
    private val activity: Activity,
    private val adItem: ADI
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AppLog.error("load hr measure int int ad failed: id=${adItem.lipa}, message=${adError.message}", null)
        InterstitialAdManager.loadAdAt(activity, index + 1)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        val responseInfo = interstitialAd.responseInfo
        // A missing mediation adapter name becomes an empty string, so AdEvent always gets a
        // non-null class name.
        val className = responseInfo.mediationAdapterClassName ?: ""
        val paidEvent = AdEvent(className, "admob", adItem.lipa, "hr_measure_int", "int")
        interstitialAd.onPaidEventListener = PaidEventListener(paidEvent, responseInfo)
        AppLog.info("load hr measure int int ad success: id=${adItem.lipa}")
        InterstitialAdManager.cachedAd.admobAd = interstitialAd
        // Expiry is now plus vytt seconds; for example, vytt 1800 gives now + 1,800,000 ms.
        InterstitialAdManager.cachedAd.expireTime = Date().time + adItem.vytt * 1000
        InterstitialAdManager.isLoading = false
    }
}
