package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Hears each logged event, as analytics/bridge names it (the measurement SDK's OnEventListener; not served). */
public interface zzhg {
    void zza(String origin, String name, Bundle params, long timestamp);
}
