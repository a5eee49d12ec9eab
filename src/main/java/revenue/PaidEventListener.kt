package revenue

import ads.AdManager
import app.tba.AdCoroutine
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.r.h.hr.heartrate.tba.AdEvent
import kotlinx.coroutines.launch

/** Sends an AdMob ad's paid value to the tracking server as the ad event, with the adapter that served it. */
class PaidEventListener(private val event: AdEvent, private val responseInfo: ResponseInfo) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val paid = event.copy(
            adapter = responseInfo.mediationAdapterClassName ?: event.adapter,
            revenue = adValue.valueMicros / 1_000_000.0,
            currency = adValue.currencyCode,
        )
        AdManager.adScope.launch { AdCoroutine.ad(paid) }
    }
}
