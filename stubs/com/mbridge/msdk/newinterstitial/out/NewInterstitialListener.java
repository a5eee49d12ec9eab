/*
 * Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea), which only Mintegral's own repository serves, not
 * reachable from here, and whose ad service cannot be reached either. See MBNewInterstitialHandler for what it does.
 */
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;

public interface NewInterstitialListener {
    void onResourceLoadSuccess(MBridgeIds ids);
}
