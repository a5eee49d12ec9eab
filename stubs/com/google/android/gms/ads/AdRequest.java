/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves and whose
 * ad service cannot be reached from here. No ad is fetched: every load delivers a blank placeholder ad on the main
 * thread, and a placeholder that is shown reports that it showed and then that it was dismissed, through the
 * callbacks the app set, so the app's ad flows go on.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
