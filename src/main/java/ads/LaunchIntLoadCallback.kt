/*
 * Handles the outcome of one AdMob interstitial load started by LaunchAdManager.loadAt: failure
 * moves the waterfall to the next entry, and success attaches revenue tracking and fills the
 * launch cache.
 */
package ads

import revenue.PaidEventListener
import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.r.h.hr.heartrate.ad.ADI
import com.r.h.hr.heartrate.tba.AdEvent
import logging.AppLog
import java.util.Date

class LaunchIntLoadCallback(
    val index: Int,
    val activity: Activity,
    val adInfo: ADI
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AppLog.error(
            "load hr launch int ad failed: id=${adInfo.lipa}, message=${adError.message}",
            null
        )

        // This recurses through the manager; a failure on the last entry makes loadAt clear
        // loading.
        LaunchAdManager.loadAt(activity, index + 1)
    }

    override fun onAdLoaded(adData: InterstitialAd) {
        super.onAdLoaded(adData)

        // A missing adapter class name is recorded as an empty string.
        val adapterClassName = adData.responseInfo.mediationAdapterClassName ?: ""
        val adEvent = AdEvent(adapterClassName, "admob", adInfo.lipa, "hr_launch", "int")
        adData.setOnPaidEventListener(PaidEventListener(adEvent, adData.responseInfo))

        AppLog.info("load hr launch int ad success: id=${adInfo.lipa}")

        val state = LaunchAdManager.state
        state.interstitial = adData
        // vytt counts seconds: 3600 gives an expiry one hour from now.
        state.expireTime = adInfo.vytt * 1000 + Date().time
        LaunchAdManager.loading = false
    }
}
