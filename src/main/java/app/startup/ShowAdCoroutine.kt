/*
 * Runs the loading screen's ad startup. After 200 ms it fires several ad preloads in
 * AdManager.adScope, then waits for a valid launch ad and asks BaseActivity to show it on
 * LActivity.
 */
package app.startup

import ads.MeasureInterstitialLoadCoroutine
import ads.SaveInterstitialLoadCoroutine
import ads.LanguageNativeAdLoadCoroutine
import ads.AdManager
import ads.LaunchAdManager
import ads.LaunchAdShowLambda
import ads.preloadLaunchAd
import ads.preloadMeasureNativeAd
import base.BaseActivity
import com.r.h.hr.heartrate.activity.l.LActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showAdCoroutine(activity: LActivity) {
    delay(200)
    // These loads run in AdManager.adScope on Main, so cancelling this coroutine does not
    // cancel them.
    AdManager.adScope.launch(Dispatchers.Main) {
        preloadLaunchAd(activity)
    }
    AdManager.adScope.launch(
        Dispatchers.Main,
        block = MeasureInterstitialLoadCoroutine(
            activity
        )
    )
    AdManager.adScope.launch(
        Dispatchers.Main,
        block = SaveInterstitialLoadCoroutine(
            activity
        )
    )
    AdManager.adScope.launch(Dispatchers.Main) {
        preloadMeasureNativeAd(activity)
    }
    AdManager.adScope.launch(
        Dispatchers.Main,
        block = LanguageNativeAdLoadCoroutine(
            activity
        )
    )
    // The first check comes about 1.2 s after entry (200 + 1000 ms), then once a second;
    // cancelling the scope ends the wait and skips the show.
    delay(1000)
    while (!LaunchAdManager.hasValidAd() && isActive) {
        delay(1000)
    }
    if (!isActive) return
    // Cancels the activity's job if one is set, and fills the progress bar to 100 before the ad is
    // requested.
    activity.job?.cancel()
    activity.binding.progressBar.progress = 100
    BaseActivity.requestAdShow(
        activity,
        LaunchAdShowLambda(activity)
    )
}
