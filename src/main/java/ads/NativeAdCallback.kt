/*
 * Receives an AdMob native ad once it has loaded.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdCallback {
    fun onNativeAdLoaded(ad: NativeAd)
}
