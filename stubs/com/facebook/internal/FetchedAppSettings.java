package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's fetched app settings, as the app's copies read them (that SDK
 * build is not served). nuxEnabled: whether the login tool tip ("nux") is on; nuxContent: its text.
 */
public class FetchedAppSettings {
    public final boolean nuxEnabled;
    public final String nuxContent;

    public FetchedAppSettings(boolean enabled, String content) {
        nuxEnabled = enabled;
        nuxContent = content;
    }
}
