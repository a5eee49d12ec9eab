/*
 * Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea), which only Mintegral's own repository serves, not
 * reachable from here, and whose ad service cannot be reached either. No ad is fetched: a load delivers a blank
 * placeholder, reported to the listener on the main thread, so the app's ad flows go on.
 */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onResourceLoadSuccess(ids);
            }
        });
    }
}
