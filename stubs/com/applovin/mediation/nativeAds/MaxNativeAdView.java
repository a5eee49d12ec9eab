/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves and whose ad service cannot
 * be reached from here. See MaxInterstitialAd for what the stand-in does.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** The app's native template, inflated from the binder's layout; a placeholder ad leaves its views blank. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }
}
