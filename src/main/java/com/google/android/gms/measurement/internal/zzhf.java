package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Takes each event instead of the listeners, as analytics/bridge names it (the measurement SDK's EventInterceptor). */
public interface zzhf {
    void zza(String origin, String name, Bundle params, long timestamp);
}
