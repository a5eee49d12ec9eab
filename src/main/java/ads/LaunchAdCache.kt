/*
 * Holds at most one loaded launch ad of each kind plus an expiry time that starts at 0.
 */
package ads

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class LaunchAdCache {
    var interstitial: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null
    var maxInterstitial: MaxInterstitialAd? = null
    var expireTime: Long = 0
}
