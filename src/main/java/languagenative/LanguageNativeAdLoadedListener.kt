package languagenative

import ads.LanguageNativeAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog
import java.util.Date

/** Caches a loaded AdMob native ad for the language page until vytt seconds from now. */
class LanguageNativeAdLoadedListener(private val adItem: ADI) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AppLog.info("load hr language nat nat ad success: id=${adItem.lipa}")
        LanguageNativeAdManager.state.nativeAd = nativeAd
        LanguageNativeAdManager.state.expiresAt = Date().time + adItem.vytt * 1000
        LanguageNativeAdManager.loading = false
    }
}
