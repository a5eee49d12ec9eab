/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves and whose
 * ad service cannot be reached from here. See AdRequest for what the stand-in does.
 */
package com.google.android.gms.ads;

/** A placeholder ad comes from no mediation adapter, so its class name is null. */
public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
