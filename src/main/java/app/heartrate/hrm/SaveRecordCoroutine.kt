/*
 * Saves the result activity's heart-rate record and shows a save prompt. It then either leaves
 * through an interstitial ad or finishes directly. The insert and the listener refresh run on the
 * calling dispatcher, and every view change runs on the main thread.
 */
package app.heartrate.hrm

import timing.AdTimestamps

import ads.AdManager
import ads.InterstitialAdManager
import android.view.View
import android.view.ViewGroup
import app.health.HealthDataRegistry
import onboarding.NewUserFlags
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import app.heartrate.databinding.PromptBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import referrer.ReferrerCheck

/** The save as a coroutine body, for BackClickListener to launch. */
fun saveRecordTask(activity: HrmResultActivity): suspend CoroutineScope.() -> Unit = { saveRecordCoroutine(activity) }

suspend fun saveRecordCoroutine (activity:HrmResultActivity) {

    val record = activity.record
    val recordId =  if (record != null) {
        // A null record skips both the insert and the listener refresh, and the prompt still
        // shows.
        val id = HealthDataRegistry.repository.heartRateDao.insert(record)
        for (listener in HealthDataRegistry.refreshListeners) {
            listener.onUpdate()
        }
        id
    } else null

    // The prompt and the finish calls touch views, so this block switches onto the main thread.
    withContext(Dispatchers.Main) {

        val viewBinding = PromptBinding.inflate(activity.layoutInflater).apply {
            promptText.text = activity.getString(
                R.string.record_save_success_prompt,
                activity.getString(R.string.hr_text)
            )
        }


        activity.binding.container.removeAllViews()
        activity.binding.container.addView (viewBinding.root , ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.binding.container.setVisibility (View.VISIBLE)

        // Keeps the prompt on screen for 750 ms before the activity finishes or an ad appears.
        delay(750L)

        // An interstitial is only considered once at least 20 s have passed since the stored timestamp
        if (activity.showBackMainAd && Math.abs(System.currentTimeMillis() - AdTimestamps.lastShown) >= 20000 ) {


            // Organic new users skip ads entirely and finish, with saving notified as true.
            if (NewUserFlags.newUserHr && ReferrerCheck.isOrganic()) {
                HealthDataRegistry.notifySaving(true)
                activity.finish()
            } else {

                val adPlacement = if (NewUserFlags.newUserHr) "int_newuser_hrsave" else "int_hrsave"
                // The chance is logged before the cache is checked, so it is counted whether or
                // not an ad is shown.
                AdManager.logAdChance(adPlacement)

                if (InterstitialAdManager.hasValidCachedAd()) {
                    // On this path, this code neither finishes the activity nor notifies saving.
                    InterstitialAdManager.showAd(activity, if (NewUserFlags.newUserHr) "int_newuser_hrsave" else "int_hrsave")
                } else {
                    // With no cached ad, a load starts for later use and the activity finishes at
                    // once, passing the new-user flag as the saving value.
                    InterstitialAdManager.loadAds(activity)
                    HealthDataRegistry.notifySaving(NewUserFlags.newUserHr)
                    activity.finish()
                }
            }
        } else {
            // Inside the 20 s window or with showBackMainAd false, no ad is considered.
            HealthDataRegistry.notifySaving(true)
            activity.finish()
        }


    }
}
