/*
 * Handles AdMob full-screen events for the launch placement. A click raises the daily click count.
 * When the ad shows, it counts the show, empties every launch ad slot and its expiry, starts a new
 * preload and logs hr_launch.
 */
package ads

import base.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback(
    private val activity: BaseActivity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.recordAdClick()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        (activity as? AdDismissListener)?.onAdDismissed(null)
    }

    /**
     * A failure to show is reported to the activity as a dismissal, so the activity goes on the
     * same way in both cases.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        (activity as? AdDismissListener)?.onAdDismissed(null)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdManager.trackKwaiAdShow()
        val state = LaunchAdManager.state
        state.appOpenAd = null
        state.maxInterstitial = null
        state.interstitial = null
        state.expireTime = 0L
        LaunchAdManager.preload(activity)
        AdManager.logAdImpression("hr_launch")
    }
}
