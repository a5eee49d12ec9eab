package maxrevenue

import ads.AdManager
import app.tba.AdCoroutine
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.r.h.hr.heartrate.ad.ADI
import com.r.h.hr.heartrate.tba.AdEvent
import kotlinx.coroutines.launch

/** Sends a MAX ad's revenue for one placement to the tracking server as the ad event. */
class AdRevenueListener(private val adItem: ADI, private val placement: String) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val event = AdEvent(ad.networkName, "max", adItem.lipa, placement, adItem.opii, ad.revenue, "USD")
        AdManager.adScope.launch { AdCoroutine.ad(event) }
    }
}
