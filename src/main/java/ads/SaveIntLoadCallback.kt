/*
 * Receives the AdMob load result for one entry of InterstitialManager.adList. A failure continues
 * the chain with loadAdAt at index + 1. A success attaches a paid-event listener, then stores the
 * ad and its expiry in InterstitialManager.cache. It also clears loading so later loadAds calls
 * are not blocked.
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
 * 存取插屏广告的admob加载回调
 */
class SaveIntLoadCallback(
    private val index: Int,
    private val activity: Activity,
    private val adItem: ADI
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AppLog.error("load hr measure save int ad failed: id=${adItem.lipa}, message=${adError.message}", null)
        InterstitialManager.loadAdAt(activity, index + 1)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        val responseInfo = interstitialAd.responseInfo
        // A null mediation adapter name becomes an empty string for AdEvent.
        val className = responseInfo.mediationAdapterClassName ?: ""
        val paidEvent = AdEvent(className, "admob", adItem.lipa, "hr_save_int", "int")
        interstitialAd.onPaidEventListener = PaidEventListener(paidEvent, responseInfo)
        AppLog.info("load hr measure save int ad success: id=${adItem.lipa}")
        InterstitialManager.cache.admobAd = interstitialAd
        // Expiry is now plus vytt seconds; vytt 600 gives now + 600,000 ms, which isCacheValid
        // checks.
        InterstitialManager.cache.expireTime = Date().time + adItem.vytt * 1000
        // Clearing the flag ends the chain; the remaining entries are not tried.
        InterstitialManager.loading = false
    }
}
