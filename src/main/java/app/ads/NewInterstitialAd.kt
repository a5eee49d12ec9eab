/*
 * Wraps one MBridge interstitial handler. setVideoListener and load go through safe calls, so both
 * are silently skipped until createHandler has run.
 */
package app.ads

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener as InterstitialVideoListener

/**
 * 插页广告
 */
class NewInterstitialAd {

    var interstitialHandler: MBNewInterstitialHandler? = null

    fun createHandler(context: Context, placementId: String, adUnitId: String) {
        // Calling this again replaces the handler, so set the listener again afterwards; the
        // earlier one stays on the old handler.
        interstitialHandler = MBNewInterstitialHandler(context, placementId, adUnitId)
    }

    fun setVideoListener(listener: InterstitialVideoListener) {
        interstitialHandler?.setInterstitialVideoListener(listener)
    }

    fun load() {
        interstitialHandler?.load()
    }
}
