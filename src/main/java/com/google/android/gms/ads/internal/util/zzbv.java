package com.google.android.gms.ads.internal.util;

/** A marker interface that app/future's SuspendStates implements; it declares nothing. */
public interface zzbv {
}
