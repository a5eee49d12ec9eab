/*
 * Loads native ads for the language page as a waterfall: preload starts at index 0, and loadAt
 * tries the ads entries in order until a listener stores a result in state and clears loading.
 * showAd gives the cached ad to the activity, empties the slot and starts the next preload, so ads
 * must be filled before any of this does anything.
 */
package ads

import android.content.Context
import android.util.Log
import base.BaseActivity
import maxrevenue.AdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.ad.ADI
import languagenative.LanguageNativeAdLoadedListener
import logging.AppLog
import java.util.Date

/**
 * 语言页原生广告管理器
 */
object LanguageNativeAdManager {
    /**
     * Both slots are read by hasValidAd and showAd; an expiresAt of 0 always counts as expired.
     */
    val state = NativeAdHolder()
    val ads = arrayListOf<ADI>()
    /**
     * Blocks a second chain from starting; it is cleared at the list end or when a listener stores
     * an ad.
     */
    var loading: Boolean = false

    fun preload(context: Context) {
        if (AdManager.isAdBlocked()) return
        // Nothing happens while an unexpired ad is cached or a chain is already running.
        if (ads.isEmpty() || hasValidAd() || loading) return

        loading = true
        loadAt(context, 0)
    }

    fun hasValidAd(): Boolean {
        // Valid means a slot is filled and expiresAt still lies ahead; with expiresAt = now +
        // 60,000 the ad counts for one minute.
        return (state.nativeAd != null || state.nativeView != null) && state.expiresAt - Date().time > 0
    }

    fun loadAt(context: Context, index: Int) {
        if (index > ads.size - 1) {
            loading = false
            return
        }

        val adi = ads[index]

        when {
            adi.guiy == "admob" && adi.opii == "nat" -> {
                AppLog.info("load hr language nat nat ad start: id=${adi.lipa}")
                val builder = AdLoader.Builder(context, adi.lipa)

                // Passing index and context lets the listener resume loadAt at a later entry, as
                // MaxNativeLoadListener does with index + 1.
                builder.forNativeAd(LanguageNativeAdLoadedListener(adi))
                    .withAdListener(AdLoadListener(index, context, adi))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()
                    )
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }

            adi.guiy == "max" && adi.opii == "nat" -> {
                // An uninitialized AppLovin SDK makes this entry be skipped at once instead of
                // waited for.
                if (!AppLovinSdk.getInstance(context).isInitialized) {
                    AppLog.info("max load int ad(id=\$${adi.lipa}) failed: initial not complete")
                    loadAt(context, index + 1)
                } else {
                    AppLog.info("load hr language nat max nat ad start: id=${adi.lipa}")
                    val loader = MaxNativeAdLoader(adi.lipa, context)
                    loader.setRevenueListener(AdRevenueListener(adi, "hr_language_nat"))
                    loader.setNativeAdListener(MaxNativeLoadListener(index, context, adi))

                    val maxNativeAdView = MaxNativeAdView(
                        MaxNativeAdViewBinder.Builder(R.layout.max_nat_ad)
                            .setTitleTextViewId(R.id.title)
                            .setBodyTextViewId(R.id.content)
                            .setIconImageViewId(R.id.img)
                            .setCallToActionButtonId(R.id.btn)
                            .build(),
                        context
                    )
                    loader.loadAd(maxNativeAdView)
                }
            }

            else -> {
                Log.e("heart-rate", "not support language nat ad type")
                loadAt(context, index + 1)
            }
        }
    }

    fun showAd(activity: BaseActivity, from: String?) {
        var handled = false

        // The AdMob ad takes precedence; if it exists but the activity lacks NativeAdCallback, the
        // MAX view is not tried.
        if (state.nativeAd != null) {
            if (activity is NativeAdCallback) {
                activity.onNativeAdLoaded(state.nativeAd!!)
                handled = true
            }
        } else if (state.nativeView != null) {
            if (activity is NativeAdViewListener) {
                activity.onNativeViewRendered(state.nativeView!!)
                handled = true
            }
        }

        AppLog.info("hr language nat ad show: $handled")
        // When nothing was shown, the cached ad stays in place for a later call.
        if (!handled) return

        AdManager.trackKwaiAdShow()

        state.nativeAd = null
        state.nativeView = null
        state.expiresAt = 0
        // Clearing first matters: with a slot still filled, hasValidAd would make this preload
        // return early.
        preload(activity.applicationContext)
        // A null from falls back to the slot's own name.
        AdManager.logAdImpression(from ?: "hr_language_nat")
    }
}
