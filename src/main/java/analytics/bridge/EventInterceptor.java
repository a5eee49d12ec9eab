package analytics.bridge;

import android.os.Bundle;

/** Takes each event instead of the listeners, as analytics/bridge names it (the measurement SDK's EventInterceptor). */
public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
