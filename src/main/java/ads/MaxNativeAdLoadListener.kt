/*
 * Receives AppLovin Max native ad callbacks for one slot in the measure native ad chain. A click
 * is recorded in AdManager. A failure is logged and hands off to the next index. A success stores
 * the view and its expiry in MeasureNativeAdManager's shared state, then clears its loading flag.
 */
package ads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog

import java.util.Date

class MaxNativeAdLoadListener(
    private val index: Int,
    private val context: Context,
    private val adItem: ADI,
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        AdManager.recordAdClick()
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        AppLog.error("load hr measure nat max nat ad failed: id=${adItem.lipa}, message=${error.message}", null)

        // Each failure calls loadAt with index + 1; any limit on retries is left to loadAt.
        MeasureNativeAdManager.loadAt(context, index + 1)
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        AppLog.info("load hr measure nat max nat ad success: id=${adItem.lipa}")

        val state = MeasureNativeAdManager.state
        state.apply {
            view = nativeAdView
            // vytt is scaled by 1000 onto a millisecond clock, so it counts seconds: vytt 3600
            // loaded at T gives T plus 3,600,000.
            expiresAt = Date().time + adItem.vytt * 1000
        }
        MeasureNativeAdManager.loading = false
    }
}
