package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * Empty MaxAdListener base; subclasses override onAdFinished to run one step when the ad ends,
 * whether hidden or failed to display.
 */
open class AdEventListener() : MaxAdListener {

    /**
     * The Int argument is ignored and builds the same listener as the no-argument constructor.
     */
    constructor(i: Int) : this()

    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        onAdFinished()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        onAdFinished()
    }

    /**
     * Called when the ad is hidden or fails to display; does nothing by default.
     */
    open fun onAdFinished() {}
}
