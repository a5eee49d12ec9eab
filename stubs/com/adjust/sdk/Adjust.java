/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves and whose attribution
 * server cannot be reached from here. There is no server to send to: each event is written to the log with its token.
 */
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken);
    }
}
