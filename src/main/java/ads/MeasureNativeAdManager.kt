/*
 * Runs the same waterfall as the language-page native manager but for the measure screen, with its
 * own CachedNativeAd, ads list and loading flag. preload begins at index 0, and loadAt starts an
 * AdMob or MAX native load for each entry in turn, skipping unsupported or not-ready ones. showAd
 * passes the cached ad or view to the activity, empties state and immediately preloads a
 * replacement.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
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
import logging.AppLog
import measurenative.NativeAdLoadedListener
import java.util.Date

/**
 * 检测原生广告管理器
 */
object MeasureNativeAdManager {
    /**
     * showAd checks ad before view; an expiresAt of 0 means nothing valid is cached.
     */
    val state = CachedNativeAd()
    val ads = arrayListOf<ADI>()
    /**
     * True while a chain runs; loadAt clears it when it runs off the list end.
     */
    var loading: Boolean = false

    fun preload(context: Context) {
        if (AdManager.isAdBlocked()) return
        if (ads.isEmpty() || hasValidAd() || loading) return

        loading = true
        loadAt(context, 0)
    }

    fun hasValidAd(): Boolean {
        // Either slot counts only while expiresAt is ahead, so expiresAt = now + 30,000 keeps it
        // valid for 30 seconds.
        return (state.ad != null || state.view != null) && state.expiresAt - Date().time > 0
    }

    fun loadAt(context: Context, index: Int) {
        // The chain stops here after the last entry, e.g. index 4 of four entries.
        if (index > ads.size - 1) {
            loading = false
            return
        }

        val adi = ads[index]

        when {
            adi.guiy == "admob" && adi.opii == "nat" -> {
                AppLog.info("load hr measure nat nat ad start: id=${adi.lipa}")
                val builder = AdLoader.Builder(context, adi.lipa)

                // The listeners receive index and context so that a result can resume loadAt at a
                // later entry.
                builder.forNativeAd(NativeAdLoadedListener(adi))
                    .withAdListener(NativeAdListener(index, context, adi))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()
                    )
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }

            adi.guiy == "max" && adi.opii == "nat" -> {
                // The MAX SDK must be initialized; otherwise this entry is skipped without
                // waiting.
                if (!AppLovinSdk.getInstance(context).isInitialized) {
                    AppLog.info("max load int ad(id=\$${adi.lipa}) failed: initial not complete")
                    loadAt(context, index + 1)
                } else {
                    AppLog.info("load hr measure nat max nat ad start: id=${adi.lipa}")
                    val loader = MaxNativeAdLoader(adi.lipa, context)
                    loader.setRevenueListener(AdRevenueListener(adi, "hr_measure_nat"))
                    loader.setNativeAdListener(MaxNativeAdLoadListener(index, context, adi))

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
                Log.e("heart-rate", "not support measure nat ad type")
                loadAt(context, index + 1)
            }
        }
    }

    fun showAd(activity: Activity, from: String?) {
        var handled = false

        // If ad is set but the activity is not a NativeAdCallback, view is not tried and nothing
        // is shown.
        if (state.ad != null) {
            if (activity is NativeAdCallback) {
                activity.onNativeAdLoaded(state.ad!!)
                handled = true
            }
        } else if (state.view != null) {
            if (activity is NativeAdViewListener) {
                activity.onNativeViewRendered(state.view!!)
                handled = true
            }
        }

        AppLog.info("hr measure nat ad show: $handled")
        if (!handled) return

        AdManager.trackKwaiAdShow()

        // The slot is emptied before preload so that hasValidAd no longer stops the reload.
        state.ad = null
        state.view = null
        state.expiresAt = 0
        preload(activity.applicationContext)
        // Logs under from, or under the slot's own name when from is null.
        AdManager.logAdImpression(if (from == null) "hr_measure_nat" else from)
    }
}
