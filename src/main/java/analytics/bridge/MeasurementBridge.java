/*
 * Forwards every MeasurementApi call to one MeasurementClient held in a final field, so callers
 * written against the interface reach that client through a single fixed object.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Adapter from MeasurementApi to a MeasurementClient. Each method passes its arguments straight to the delegate and
 * returns the result unchanged, with no checks, caching or state of its own.
 */
public final class MeasurementBridge implements MeasurementApi {
    /**
     * The only target of the forwarded calls. It is set once by the constructor and, being final,
     * cannot be swapped later, though any code can read it.
     */
    public final MeasurementClient delegate;

    @Override
    public final int getMaxUserProperties(String name) {
        return this.delegate.getMaxUserProperties(name);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    @Nullable
    public final Object getValue(int type) {
        return this.delegate.getValue(type);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    @Nullable
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    @Nullable
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final List getConditionalUserProperties(@Nullable String name, @Nullable String prefix) {
        return this.delegate.getConditionalUserProperties(name, prefix);
    }

    @Override
    public final Map getUserProperties(@Nullable String origin, @Nullable String prefix, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final void clearConditionalUserProperty(String name, @Nullable String origin, @Nullable Bundle params) {
        this.delegate.clearConditionalUserProperty(name, origin, params);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    /**
     * Same as the three-argument logEvent but with a caller-supplied timestamp, which is passed
     * through untouched.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        this.delegate.logEvent(origin, name, params, timestamp);
    }

    @Override
    public final void registerOnMeasurementEventListener(OnEventListener listener) {
        // The listener object is handed over as is, so whether a later unregister call matches it
        // depends on the delegate.
        this.delegate.registerOnMeasurementEventListener(listener);
    }

    @Override
    public final void setConditionalUserProperty(Bundle property) {
        this.delegate.setConditionalUserProperty(property);
    }

    @Override
    public final void setEventInterceptor(EventInterceptor interceptor) {
        this.delegate.setEventInterceptor(interceptor);
    }

    @Override
    public final void unregisterOnMeasurementEventListener(OnEventListener listener) {
        this.delegate.unregisterOnMeasurementEventListener(listener);
    }

    /**
     * There is no null check: a null client is stored, and the first forwarded call then throws
     * NullPointerException.
     */
    public MeasurementBridge(MeasurementClient client) {
        this.delegate = client;
    }
}
