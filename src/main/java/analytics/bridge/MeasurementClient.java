/*
 * Holds measurement state in memory for one app id: an instance id, an event-id counter,
 * conditional user properties keyed by name, ad-unit exposure start times, and event listeners.
 * Logged events go to the interceptor when one is set, and to the listeners only when none is.
 * Concurrent collections and volatile fields let the calls come from different threads.
 */
package analytics.bridge;

import android.os.Bundle;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the measurement SDK client behind AppMeasurementSdk (its build is not served): it keeps user
 * properties, conditional properties and ad-unit exposures in memory and hands logged events to the interceptor,
 * else to the listeners. Nothing is sent anywhere.
 */
public class MeasurementClient {
    private final String appId;
    /**
     * Generated once per object, so each new client reports a different instance id.
     */
    private final String instanceId = UUID.randomUUID().toString();
    /**
     * Starts at 0, so the first id generated is 1; incrementAndGet keeps ids unique across
     * threads.
     */
    private final AtomicLong eventIds = new AtomicLong();
    /**
     * Copy-on-write lets logEvent iterate while listeners are added or removed.
     */
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Bundle> conditional = new ConcurrentHashMap<>();
    private final Map<String, Long> exposures = new ConcurrentHashMap<>();
    private volatile EventInterceptor interceptor;
    public volatile String screenName;
    public volatile String screenClass;

    public MeasurementClient(String appId) {
        this.appId = appId;
    }

    /**
     * Returns 25 for any name.
     */
    public int getMaxUserProperties(String name) { return 25; }

    public long generateEventId() { return eventIds.incrementAndGet(); }

    public Object getValue(int type) { return null; }

    public String getCurrentScreenName() { return screenName; }

    public String getCurrentScreenClass() { return screenClass; }

    public String getAppId() { return appId; }

    public String getAppInstanceId() { return instanceId; }

    /**
     * Matches stored properties by key prefix; a null prefix returns them all. The second argument
     * is not read, and the returned Bundles are the ones held in the map.
     */
    public List getConditionalUserProperties(String prefix, String clearEventName) {
        List<Bundle> found = new ArrayList<>();
        for (Map.Entry<String, Bundle> e : conditional.entrySet()) {
            if (prefix == null || e.getKey().startsWith(prefix)) {
                found.add(e.getValue());
            }
        }
        return found;
    }

    /**
     * Derives user properties from the conditional properties' name and value entries. With prefix
     * "ab", "abc" passes and "x" is skipped; a name starting with an underscore is kept only when
     * includeInternal is true.
     */
    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Bundle b : conditional.values()) {
            if (prefix != null && !b.getString("name", "").startsWith(prefix)) continue;
            if (includeInternal || !b.getString("name", "").startsWith("_")) found.put(b.getString("name"), b.get("value"));
        }
        return found;
    }

    /**
     * A second begin for the same id replaces the stored start time.
     */
    public void beginAdUnitExposure(String adUnitId) { exposures.put(adUnitId, System.currentTimeMillis()); }

    public void clearConditionalUserProperty(String name, String origin, Bundle params) { conditional.remove(name); }

    public void endAdUnitExposure(String adUnitId) { exposures.remove(adUnitId); }

    public void logEvent(String origin, String name, Bundle params) { logEvent(origin, name, params, System.currentTimeMillis()); }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        // Reads the volatile field once, so a concurrent setEventInterceptor cannot change it
        // between the null check and the call.
        EventInterceptor current = interceptor;
        if (current != null) {
            current.interceptEvent(origin, name, params, timestamp);
            return;
        }
        for (OnEventListener listener : listeners) listener.onEvent(origin, name, params, timestamp);
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    /**
     * Stores a copy keyed by the bundle's name, so a later property with the same name replaces
     * it.
     */
    public void setConditionalUserProperty(Bundle property) { conditional.put(property.getString("name"), new Bundle(property)); }

    public void setEventInterceptor(EventInterceptor interceptor) { this.interceptor = interceptor; }

    public void unregisterOnMeasurementEventListener(OnEventListener listener) { listeners.remove(listener); }
}
