package com.google.android.gms.ads.internal.util;

import android.util.Log;

/** The ads SDK's log line, as app/session's JsEngineSession names it (that SDK build is not served). */
public final class zze {
    public static void zza(String message) {
        Log.v("Ads", message);
    }
}
