package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Facebook SDK's app-settings manager under the short name the app's copies use (that SDK
 * build is not served, and its settings server cannot be reached here). It answers from the settings known
 * for each app id; there is nothing to ask again, so forceRequery changes nothing.
 */
public final class HrWVvV_2 {

    /** App settings by app id. */
    public static final Map<String, vvWVvrHHR_2> known = new ConcurrentHashMap<>();

    private HrWVvV_2() {
    }

    /** The settings of appId, or null when none are known. */
    public static vvWVvrHHR_2 vvVr(String appId, boolean forceRequery) {
        return appId == null ? null : known.get(appId);
    }
}
