/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves and whose ad service cannot
 * be reached from here. See MaxInterstitialAd for what the stand-in does.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /** Delivers a blank placeholder ad in the given template view, on the main thread. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(nativeAdView, new MaxAd() {
                    @Override
                    public String getAdUnitId() {
                        return adUnitId;
                    }

                    @Override
                    public String getNetworkName() {
                        return "";
                    }

                    @Override
                    public double getRevenue() {
                        return 0.0;
                    }
                });
            }
        });
    }
}
