/*
 * Wraps one MBridge bid interstitial handler. The listener and the bid-token load go through safe
 * calls, so both are skipped until createHandler has run.
 */
package app.ads

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener as BidVideoListener

/**
 * 竞价插页广告
 */
class BidInterstitialAd {

    var bidHandler: MBBidNewInterstitialHandler? = null

    fun createHandler(context: Context, placementId: String, adUnitId: String) {
        // Calling this again replaces the handler, and a listener set earlier stays only on the
        // old one.
        bidHandler = MBBidNewInterstitialHandler(context, placementId, adUnitId)
    }

    fun setVideoListener(listener: BidVideoListener) {
        bidHandler?.setInterstitialVideoListener(listener)
    }

    fun loadBid(bidToken: String) {
        bidHandler?.loadFromBid(bidToken)
    }
}
