package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;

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
public class zzef {
    private final String appId;
    private final String instanceId = UUID.randomUUID().toString();
    private final AtomicLong eventIds = new AtomicLong();
    private final List<zzhg> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Bundle> conditional = new ConcurrentHashMap<>();
    private final Map<String, Long> exposures = new ConcurrentHashMap<>();
    private volatile zzhf interceptor;
    public volatile String screenName;
    public volatile String screenClass;

    public zzef(String appId) {
        this.appId = appId;
    }

    public int zza(String name) { return 25; }

    public long zzb() { return eventIds.incrementAndGet(); }

    public Object zzi(int type) { return null; }

    public String zzm() { return screenName; }

    public String zzn() { return screenClass; }

    public String zzo() { return appId; }

    public String zzp() { return instanceId; }

    public List zzq(String prefix, String clearEventName) {
        List<Bundle> found = new ArrayList<>();
        for (Map.Entry<String, Bundle> e : conditional.entrySet()) {
            if (prefix == null || e.getKey().startsWith(prefix)) {
                found.add(e.getValue());
            }
        }
        return found;
    }

    public Map zzr(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Bundle b : conditional.values()) {
            if (prefix != null && !b.getString("name", "").startsWith(prefix)) continue;
            if (includeInternal || !b.getString("name", "").startsWith("_")) found.put(b.getString("name"), b.get("value"));
        }
        return found;
    }

    public void zzv(String adUnitId) { exposures.put(adUnitId, System.currentTimeMillis()); }

    public void zzw(String name, String origin, Bundle params) { conditional.remove(name); }

    public void zzx(String adUnitId) { exposures.remove(adUnitId); }

    public void zzz(String origin, String name, Bundle params) { zzA(origin, name, params, System.currentTimeMillis()); }

    public void zzA(String origin, String name, Bundle params, long timestamp) {
        zzhf current = interceptor;
        if (current != null) {
            current.zza(origin, name, params, timestamp);
            return;
        }
        for (zzhg listener : listeners) listener.zza(origin, name, params, timestamp);
    }

    public void zzC(zzhg listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void zzE(Bundle property) { conditional.put(property.getString("name"), new Bundle(property)); }

    public void zzK(zzhf interceptor) { this.interceptor = interceptor; }

    public void zzP(zzhg listener) { listeners.remove(listener); }
}
