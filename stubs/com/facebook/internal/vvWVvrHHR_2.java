package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's fetched app settings under the short name the app's copies use (that SDK
 * build is not served). vvVH: whether the login tool tip ("nux") is on; WWR: its text.
 */
public class vvWVvrHHR_2 {
    public final boolean vvVH;
    public final String WWR;

    public vvWVvrHHR_2(boolean nuxEnabled, String nuxContent) {
        vvVH = nuxEnabled;
        WWR = nuxContent;
    }
}
