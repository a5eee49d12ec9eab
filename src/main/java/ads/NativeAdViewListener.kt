/*
 * Receives a MAX native ad view once it has rendered.
 */
package ads

import com.applovin.mediation.nativeAds.MaxNativeAdView

interface NativeAdViewListener {
    fun onNativeViewRendered(view: MaxNativeAdView)
}
