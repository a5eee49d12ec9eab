/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves and whose attribution
 * server cannot be reached from here. See Adjust for what the stand-in does.
 */
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
