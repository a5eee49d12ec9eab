/*
 * Receives the load result for one MAX interstitial entry of the launch list. A failure asks
 * LaunchAdManager.loadAt to try the entry at index + 1. A success stores the ad and its expiry in
 * LaunchAdManager.state and clears the loading flag, ending the chain.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

class LaunchMaxLoadListener(
    private val adItem: ADI,
    private val maxAd: MaxInterstitialAd,
    private val activity: Activity,
    private val index: Int
) : AdEventListener(0) {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AppLog.error("load hr launch max int ad failed: id=${adItem.lipa}, message=${error.message}", null)
        LaunchAdManager.loadAt(activity, index + 1)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        AppLog.info("load hr launch max int ad success: id=${adItem.lipa}")
        LaunchAdManager.state.let {
            // The qualifier is needed because the onAdLoaded parameter shadows the maxAd property;
            // the stored object is the MaxInterstitialAd that can be shown, not the MaxAd info.
            it.maxInterstitial = this@LaunchMaxLoadListener.maxAd
            it.expireTime = Date().time + adItem.vytt * 1000
        }
        LaunchAdManager.loading = false
    }
}
