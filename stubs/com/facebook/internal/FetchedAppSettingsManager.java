package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Facebook SDK's app-settings manager, as the app's copies call it (that SDK
 * build is not served, and its settings server cannot be reached here). It answers from the settings known
 * for each app id; there is nothing to ask again, so forceRequery changes nothing.
 */
public final class FetchedAppSettingsManager {

    /** App settings by app id. */
    public static final Map<String, FetchedAppSettings> known = new ConcurrentHashMap<>();

    private FetchedAppSettingsManager() {
    }

    /** The settings of appId, or null when none are known. */
    public static FetchedAppSettings queryAppSettings(String appId, boolean forceRequery) {
        return appId == null ? null : known.get(appId);
    }
}
