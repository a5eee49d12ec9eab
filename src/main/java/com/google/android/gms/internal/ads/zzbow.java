package com.google.android.gms.internal.ads;

/** Holds the JS engine's current session, as app/session's JsEngineSession names it (not served). */
public class zzbow {
    public volatile Object session;

    public void zzi(Object session) {
        this.session = session;
    }
}
