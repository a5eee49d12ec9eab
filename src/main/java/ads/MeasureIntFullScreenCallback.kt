/*
 * Handles the show events of an AdMob interstitial for the measure step, forwarding the placement
 * to the activity. Both dismissal and show failure notify the activity, so its flow continues
 * either way. Once the ad is shown, the cached ad in InterstitialAdManager is reset and a new load
 * starts, and the impression is logged.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class MeasureIntFullScreenCallback(
    private val activity: Activity,
    private val placement: String?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        if (activity is AdDismissListener) {
            activity.onAdDismissed(placement)
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        if (activity is AdDismissListener) {
            activity.onAdDismissed(placement)
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdManager.trackKwaiAdShow()
        // 清空缓存并重新加载
        InterstitialAdManager.cachedAd.admobAd = null
        InterstitialAdManager.cachedAd.maxAd = null
        InterstitialAdManager.cachedAd.expireTime = 0L
        InterstitialAdManager.loadAds(activity)
        // When no placement was given, the impression is logged under the measure placement name.
        AdManager.logAdImpression(placement ?: "hr_measure_int")
    }

    /**
     * 广告被点击时调用
     * 记录广告点击事件
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.recordAdClick()
    }

}
