/*
 * Reports a MAX interstitial load back to InterstitialAdManager: on failure it asks for the entry
 * at index + 1, and on success it caches the ad with its expiry and ends the loading state.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

class MaxInterstitialLoadListener(
    val adInfo: ADI,
    val interstitialAd: MaxInterstitialAd,
    val activity: Activity,
    val index: Int
) : AdEventListener(0) {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AppLog.error("load hr measure int max int ad failed: id=${adInfo.lipa}, message=${error.message}", null)
        // The index passed in lets the manager resume the waterfall just past this entry.
        InterstitialAdManager.loadAdAt(activity, index + 1)
    }

    override fun onAdLoaded(ad: MaxAd) {
        AppLog.info("load hr measure int max int ad success: id=${adInfo.lipa}")
        val state = InterstitialAdManager.cachedAd
        state.maxAd = interstitialAd
        // expireTime receives the expiry moment, not the load moment: vytt = 60 gives now + 60,000
        // ms.
        state.expireTime = adInfo.vytt * 1000 + Date().time
        InterstitialAdManager.isLoading = false
    }
}
