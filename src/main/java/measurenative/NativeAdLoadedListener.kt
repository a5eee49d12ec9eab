package measurenative

import ads.MeasureNativeAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

/** Caches a loaded AdMob native ad for the measure placement until vytt seconds from now. */
class NativeAdLoadedListener(private val adItem: ADI) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AppLog.info("load hr measure nat nat ad success: id=${adItem.lipa}")
        MeasureNativeAdManager.state.ad = nativeAd
        MeasureNativeAdManager.state.expiresAt = Date().time + adItem.vytt * 1000
        MeasureNativeAdManager.loading = false
    }
}
