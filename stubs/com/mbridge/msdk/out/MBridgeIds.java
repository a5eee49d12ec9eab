/*
 * Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea), which only Mintegral's own repository serves, not
 * reachable from here, and whose ad service cannot be reached either. See MBNewInterstitialHandler for what it does.
 */
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }
}
