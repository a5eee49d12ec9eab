/*
 * Receives MAX native ad events for LanguageNativeAdManager, continuing its waterfall on failure
 * and storing the rendered view on success.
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

/**
 * MAX原生广告加载监听器
 */
class MaxNativeLoadListener(
    val index: Int,
    val context: Context,
    val adInfo: ADI
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        // Clicks are forwarded to AdManager alongside the SDK's own handling.
        AdManager.recordAdClick()
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        AppLog.error("load hr language nat max nat ad failed: id=${adInfo.lipa}, message=${error.message}", null)

        LanguageNativeAdManager.loadAt(context, index + 1)
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(view, ad)
        AppLog.info("load hr language nat max nat ad success: id=${adInfo.lipa}")

        val state = LanguageNativeAdManager.state
        // Only the view slot is filled; a null view leaves hasValidAd false even though loading is
        // cleared below.
        state.nativeView = view
        state.expiresAt = adInfo.vytt * 1000 + Date().time
        // Clearing loading ends this chain and lets a later preload start again.
        LanguageNativeAdManager.loading = false
    }
}
