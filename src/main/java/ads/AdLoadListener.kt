/*
 * Handles Google native ad callbacks for one slot in the language native ad chain: a click is
 * counted through AdManager, and a failed load logs the error and asks LanguageNativeAdManager to
 * load the next index.
 */
package ads

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog

class AdLoadListener(
    private val index: Int,
    private val context: Context,
    private val adItem: ADI,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.recordAdClick()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        AppLog.error("load hr language nat nat ad failed: id=${adItem.lipa}, message=${error.message}", null)

        LanguageNativeAdManager.loadAt(context, index + 1)
    }
}
