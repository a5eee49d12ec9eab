/*
 * Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea), which only Mintegral's own repository serves, not
 * reachable from here, and whose ad service cannot be reached either. See MBNewInterstitialHandler for what it does.
 */
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** A shown placeholder splash reports that it showed and then that it was dismissed. */
public class MBSplashHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        mainHandler.post(() -> {
            if (loadListener != null) {
                loadListener.onLoadSuccessed(ids, 1);
            }
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup container) {
        mainHandler.post(() -> {
            if (showListener != null) {
                showListener.onShowSuccessed(ids);
                showListener.onDismiss(ids, 1);
            }
        });
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
