/*
 * Holds a loaded native ad or Max ad view and when it expires.
 */
package ads

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class CachedNativeAd {
    var view: MaxNativeAdView? = null
    var ad: NativeAd? = null
    var expiresAt: Long = 0L
}
