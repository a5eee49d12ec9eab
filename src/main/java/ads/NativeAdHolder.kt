/*
 * Caches an AdMob native ad or MAX view; expiresAt is in epoch milliseconds, and zero means
 * expired.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * 广告数据类
 */
// 缓存的语言页原生广告数据类
class NativeAdHolder {
    var nativeView: MaxNativeAdView? = null
    var nativeAd: NativeAd? = null
    var expiresAt: Long = 0
}
