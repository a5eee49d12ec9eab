package analytics.bridge;

import android.os.Bundle;

/** Hears each logged event, as analytics/bridge names it (the measurement SDK's OnEventListener; not served). */
public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
