package com.google.android.gms.internal.ads;

/** Takes a value once it is ready, as app/session's JsEngineSession names it (that ads SDK build is not served). */
public interface zzcca<T> {
    void zza(T value);
}
