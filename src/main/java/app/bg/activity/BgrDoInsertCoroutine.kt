/*
 * After a blood glucose record is saved, it replaces the activity's container with a full-screen
 * success prompt, waits 750 ms, and then moves on. New organic users go straight to the result
 * page. Everyone else has an ad chance logged and sees an interstitial if one is cached. The
 * function suspends, so it must run inside a coroutine.
 */
package app.bg.activity

import ads.AdManager
import ads.InterstitialManager
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BgrActivity
import app.heartrate.databinding.PromptBinding
import app.health.HealthDataRegistry
import kotlinx.coroutines.delay
import referrer.ReferrerCheck
import onboarding.NewUserFlags

internal class BgrDoInsertCoroutine(val activity: BgrActivity) {

    suspend operator fun invoke() {
        activity.window.statusBarColor = Color.TRANSPARENT
        val binding = PromptBinding.inflate(activity.layoutInflater)
        binding.promptText.text = activity.getString(
            R.string.record_save_success_prompt,
            activity.getString(R.string.blood_glucose_text)
        )
        val contentView = activity.binding.container
        // Clearing first makes the prompt the only child, so it fully covers the container.
        contentView.removeAllViews()
        contentView.addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        contentView.visibility = View.VISIBLE
        // The pause keeps the prompt visible before navigation.
        delay(750)
        if (NewUserFlags.newUserBs && ReferrerCheck.isOrganic()) {
            HealthDataRegistry.notifySaving(true)
            activity.openResultPage()
        } else {
            val eventId = if (NewUserFlags.newUserBs) "int_newuser_bssave" else "int_bssave"
            AdManager.logAdChance(eventId)
            // This branch neither notifies HealthDataRegistry nor opens the result page itself.
            if (InterstitialManager.isCacheValid()) {
                val adType = if (NewUserFlags.newUserBs) "int_newuser_bssave" else "int_bssave"
                InterstitialManager.showInterstitial(activity, adType)
            } else {
                // With no cached ad, it starts a load and continues to the results right away.
                InterstitialManager.loadAds(activity)
                HealthDataRegistry.notifySaving(NewUserFlags.newUserBs)
                activity.openResultPage()
            }
        }
    }
}
