package com.google.android.gms.internal.ads;

/** A JS engine that opens a new session on request, as app/session's JsEngineSession names it (not served). */
public interface zzbnx {
    Object zzj();
}
