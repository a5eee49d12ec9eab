/*
 * Receives the MAX load result for one entry of InterstitialManager.adList. A failure calls
 * loadAdAt with index + 1. A success stores the MaxInterstitialAd with its expiry in
 * InterstitialManager.cache and clears loading.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

class SaveMaxLoadListener(
    private val adItem: ADI,
    private val maxAd: MaxInterstitialAd,
    private val activity: Activity,
    private val index: Int
) : AdEventListener(0) {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AppLog.error("load hr measure save max int ad failed: id=${adItem.lipa}, message=${error.message}", null)
        InterstitialManager.loadAdAt(activity, index + 1)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        AppLog.info("load hr measure save max int ad success: id=${adItem.lipa}")
        // The qualifier picks the constructor's MaxInterstitialAd, which the onAdLoaded parameter
        // of the same name shadows; showInterstitial later calls showAd on it.
        InterstitialManager.cache.maxAd = this@SaveMaxLoadListener.maxAd
        InterstitialManager.cache.expireTime = Date().time + adItem.vytt * 1000
        InterstitialManager.loading = false
    }
}
