/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves and whose ad service cannot
 * be reached from here. No ad is fetched: a load delivers a blank placeholder ad on the main thread, and a shown
 * placeholder reports that it was displayed, that it earned nothing, and that it was hidden, through the listeners
 * the app set, so the app's ad flows go on.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            loadedAd = placeholder(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    /** A placeholder shows once; showing with none loaded reports a display failure. */
    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdDisplayFailed(placeholder(adUnitId), () -> "No ad is ready to show.");
                return;
            }
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            listener.onAdHidden(ad);
        });
    }

    /** The blank ad that every load delivers: no network served it and it earns nothing. */
    private static MaxAd placeholder(String adUnitId) {
        return new MaxAd() {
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
        };
    }
}
