/*
 * Declares the measurement operations: app and instance identifiers, a user-property limit, event
 * ids, screen and user-property queries, conditional user properties, ad-unit exposure timing,
 * event logging, and listener and interceptor registration.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement calls that analytics/bridge's MeasurementBridge serves (the SDK's scion interface; not served). */
public interface MeasurementApi {
    int getMaxUserProperties(String name);

    long generateEventId();

    Object getValue(int type);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppId();

    String getAppInstanceId();

    List getConditionalUserProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void beginAdUnitExposure(String adUnitId);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void endAdUnitExposure(String adUnitId);

    /**
     * Logs without a caller-supplied timestamp.
     */
    void logEvent(String origin, String name, Bundle params);

    /**
     * Takes the event time from the caller instead.
     */
    void logEvent(String origin, String name, Bundle params, long timestamp);

    void registerOnMeasurementEventListener(OnEventListener listener);

    void setConditionalUserProperty(Bundle property);

    /**
     * An interceptor receives events in place of the registered listeners.
     */
    void setEventInterceptor(EventInterceptor interceptor);

    void unregisterOnMeasurementEventListener(OnEventListener listener);
}
