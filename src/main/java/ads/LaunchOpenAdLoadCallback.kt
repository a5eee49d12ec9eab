/*
 * Receives the load result for one app-open ad, the launch list item at index.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.r.h.hr.heartrate.ad.ADI
import com.r.h.hr.heartrate.tba.AdEvent
import revenue.PaidEventListener
import java.util.Date
import logging.AppLog

class LaunchOpenAdLoadCallback(
    private val index: Int,
    private val activity: Activity,
    private val adItem: ADI
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        AppLog.e("load hr launch open ad failed: id=${adItem.lipa}, message=${error.message}", null)
        // Moves on to the next configured item. This callback does not check the bounds of the
        // list.
        LaunchAdManager.loadAt(activity, index + 1)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // Revenue reports carry the mediation adapter name, admob, the item's lipa, the placement
        // hr_launch and op.
        ad.onPaidEventListener = AdEvent(
            ad.responseInfo.mediationAdapterClassName.orEmpty(),
            "admob", adItem.lipa, "hr_launch", "op"
        ).let { PaidEventListener(it, ad.responseInfo) }
        AppLog.i("load hr launch open ad success: id=${adItem.lipa}")

        val cache = LaunchAdManager.state
        cache.appOpenAd = ad
        // vytt counts seconds: with vytt 3000, the ad expires 3,000,000 ms after it loads.
        cache.expireTime = Date().time + adItem.vytt * 1000
        // The loading flag is cleared only on success. On failure, the load passes to the next
        // index.
        LaunchAdManager.loading = false
    }
}
