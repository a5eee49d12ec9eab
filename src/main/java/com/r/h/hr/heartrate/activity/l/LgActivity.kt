/*
 * Language selection screen that builds its rows from a string-array resource and highlights the
 * saved or device-default language. Each resource entry is split into a code and a description,
 * and the code is normalized through Locale so it can be compared with the current language. A
 * native ad is requested on creation and reaches the page through the two native-ad callbacks,
 * which place it in the container. Moving on goes through showLanguageAdThenNext, which may show
 * an interstitial, or straight through navigateToNextPage. That method hides the loading state,
 * waits briefly, picks the next activity from saved flags and page defaults, and closes this page.
 */
package com.r.h.hr.heartrate.activity.l

import ads.AdDismissListener
import ads.AdManager
import ads.InterstitialAdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import app.analysis.adapter.LanguageAdapter
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import analytics.EventLogger
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.HApplication
import com.r.h.hr.heartrate.activity.g.GActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.tencent.mmkv.MMKV
import app.heartrate.databinding.ButtonPanelBinding
import app.heartrate.databinding.NativeAdBigBinding
import app.heartrate.defaults.PageDefaults
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import referrer.ReferrerCheck
import app.startup.BpContainerClickListener
import app.startup.DefaultAdLoadingViewModel
import app.startup.LgBooleanCallback
import app.startup.LgLanguageChangeHandler
import app.startup.LgScrollAction
import app.startup.natAdCoroutine

// Language selection page
// Displays the list of selectable languages
// Triggers language-selection ads when necessary
// Contains a native ad card
class LgActivity : BaseActivity(), NativeAdCallback, NativeAdViewListener, AdDismissListener {
    companion object {
        /**
         * Row selected when the current language is not in the list.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Loading state is shown after an interstitial is dismissed and hidden before navigating.
     */
    private val viewModel: DefaultAdLoadingViewModel by viewModels()
    lateinit var binding: ButtonPanelBinding
    private lateinit var configAdapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adapter for the language list
        configAdapter = LanguageAdapter(
            layoutInflater,
            LgLanguageChangeHandler(this)
        )

        // Initialize the language list with a vertical list layout
        binding.recyclerView.apply {
            adapter = configAdapter
            layoutManager = LinearLayoutManager(this@LgActivity)
        }


        // Set confirm button click listener
        binding.confirmButton.setOnClickListener(BpContainerClickListener(this))
        viewModel.mutableLoading.observe(this, LgBooleanCallback(this))

        // Prepare language list data
        val availableLanguages = listOf<LG>().toMutableList()
        // Each entry splits on "###", so "fr###Français" becomes LG("fr", "Français"); entries
        // with no separator or more than one are skipped.
        val languageDescriptions = resources.getStringArray(R.array.support_language)
        languageDescriptions.forEach { item ->
            val parts = item.split("###")
            if (parts.size != 2) return@forEach
            // Locale normalizes the code the same way as the current language below, so equal
            // languages compare equal.
            val languageCode = parts[0].let { Locale(it).language }
            val desc = parts[1]
            val lg = LG(languageCode, desc)
            availableLanguages.add(lg)
        }

        // Determine the currently selected language
        val currentLanguage = MMKV.defaultMMKV().decodeString("config_locale").let {
            // A missing or blank saved value falls back to the device default locale.
            if (it.isNullOrBlank()) Locale.getDefault() else Locale(it)
        }.language

        // Find index
        val selectedIndex = availableLanguages.indexOfFirst { it.language == currentLanguage }
        // A language that is not found gives -1, which falls back to the first row.
        val position = if (selectedIndex != -1) selectedIndex else DEFAULT_POSITION

        // Apply index
        configAdapter.selectedPosition = position
        // The scroll action gets the raw index, which may be -1, not the fallback position.
        configAdapter.submitList(availableLanguages, LgScrollAction(this, selectedIndex))

        // Load ad
        AdManager.logAdChance("nat_newuser_language")
        // This activity is passed in and implements the native-ad callbacks below. The coroutine
        // is cancelled when the activity is destroyed.
        lifecycleScope.launch { natAdCoroutine(this@LgActivity) }

        AppLog.log("event track: event=start_language_show")
        Analytics.logEvent(EventLogger.forEvent("start_language_show"), "start_language_show")
    }

    override fun onNativeViewRendered(view: MaxNativeAdView) {
        binding.container.apply {
            // Clearing the container first keeps only the latest ad, even if both callbacks fire.
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    /**
     * Fills the ad template and sets each optional asset only when the ad provides it.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val binder = NativeAdBigBinding.inflate(layoutInflater)
        with(binder) {
            ad.icon?.drawable?.let {
                icon.setImageDrawable(it)
            }
            ad.headline?.let {
                title.text = it
            }
            ad.body?.let {
                content.text = it
            }
            ad.callToAction?.let {
                btn.text = it
            }
            ad.mediaContent?.let {
                media.setMediaContent(it)
                media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
            }
            adView.apply {
                iconView = icon
                headlineView = title
                bodyView = content
                callToActionView = btn
                mediaView = media
                // The ad is assigned after its asset views are registered, so the view binds to
                // all of them.
                nativeAd = ad
            }
        }
        binding.container.apply {
            removeAllViews()
            addView(binder.root)
            visibility = View.VISIBLE
        }
    }

    // Shows the language interstitial when allowed, otherwise moves on to the next page
    fun showLanguageAdThenNext() {
        // The interstitial is only considered for non-organic installs when the page defaults
        // enable it.
        if (!ReferrerCheck.isOrganic() && PageDefaults.defaultPage.showLanguageAd) {
            AdManager.logAdChance("int_newuser_language")
            if (InterstitialAdManager.hasValidCachedAd()) {
                // No navigation is started on this branch.
                InterstitialAdManager.showAd(this, "int_newuser_language")
            } else {
                // With no cached ad, a load starts for later use and the user moves on without
                // waiting.
                InterstitialAdManager.loadAds(this)
                navigateToNextPage()
            }
        } else {
            navigateToNextPage()
        }
    }

    override fun onAdDismissed(adPlacement: String?) {
        // While the application flag is set, only mark it and stop here
        if (application.let { it as? HApplication }?.inBackground == true) {
            application.let { it as? HApplication }?.idle = true
            return
        }

        viewModel.showLoading()
    }

    fun navigateToNextPage() {
        viewModel.hideLoading()
        lifecycleScope.launch {
            // If the activity is destroyed during this delay, the lifecycle scope cancels it and
            // nothing is started.
            delay(200)
            // Pick the next page
            startActivity(
                Intent(
                    this@LgActivity,
                    when {
                        // The guide flag defaults to true when never written. It leads to
                        // GActivity only if the concise page is enabled, and otherwise to the
                        // permission-based choice.
                        MMKV.defaultMMKV().decodeBool("page_guide", true) -> {
                            if (PageDefaults.defaultPage.showConcisePage) GActivity::class.java else decideByPermission()
                        }

                        else -> decideByPermission()
                    }
                )
            )
            // Finishing removes this page, so Back from the next page does not return here.
            finish()
        }
    }

    private fun decideByPermission(): Class<*> {
        return when {
            // The declare flag defaults to true. PmActivity is chosen only when it is true and the
            // camera page is enabled. Every other case goes to MActivity.
            MMKV.defaultMMKV().decodeBool("permission_declare", true) -> if (PageDefaults.defaultPage.showCameraPage) PmActivity::class.java else MActivity::class.java
            else -> MActivity::class.java
        }
    }
}
