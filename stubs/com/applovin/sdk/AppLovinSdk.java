/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves and whose ad service cannot
 * be reached from here. The SDK counts as initialised once initializeSdk has been called, as the real one does.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
