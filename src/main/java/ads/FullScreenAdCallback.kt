/*
 * Reacts to launch full-screen ad events. When the ad shows, it tracks the show, clears every
 * cached launch ad and its expiry in LaunchAdManager's shared state, starts a new preload and logs
 * the impression. On dismissal or a failure to show, it notifies the activity only if it
 * implements AdDismissListener. Clicks are recorded through AdManager.
 */
package ads

import android.app.Activity
import base.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(activity: BaseActivity) : FullScreenContentCallback() {
    private val activity: Activity = activity

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdManager.trackKwaiAdShow()

        val state = LaunchAdManager.state
        state.appOpenAd = null
        state.interstitial = null
        state.maxInterstitial = null
        state.expireTime = 0L

        LaunchAdManager.preload(activity)
        AdManager.logAdImpression("hr_launch")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        (activity as? AdDismissListener)?.onAdDismissed(null)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        (activity as? AdDismissListener)?.onAdDismissed(null)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.recordAdClick()
    }
}
