/*
 * Holds the measure interstitial from either network and its expiry; shown ads reset it to nulls
 * and 0.
 */
package ads

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class MeasureAdHolder {
    var admobAd: InterstitialAd? = null
    var maxAd: MaxInterstitialAd? = null
    var expireTime: Long = 0L
}
