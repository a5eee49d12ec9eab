/*
 * Stands in for a native session bridge that may not exist yet. The constructor registers a
 * handler that copies the bridge into delegate once the Deferred supplies it. Until then the query
 * methods answer false or a no-op handle. openSession is queued on the Deferred instead of being
 * dropped.
 */
package app.crashlytics.bridge;

import com.google.firebase.inject.Deferred;

import session.SessionData;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferringNativeBridge implements NativeSessionBridge {

    public static final NoOpSession NO_OP = new NoOpSession();

    public final Deferred<NativeSessionBridge> bridgeHolder;
    /**
     * This is null until the availability handler runs, and each reader takes a single snapshot
     * with get so that one call sees one consistent value.
     */
    public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);

    public DeferringNativeBridge(final Deferred<NativeSessionBridge> bridgeHolder) {
        this.bridgeHolder = bridgeHolder;
        Deferred.DeferredHandler<NativeSessionBridge> onAvailable = bridge -> delegate.set(bridge.get());
        bridgeHolder.whenAvailable(onAvailable);
    }

    @Override
    public final boolean isReady() {
        final var bridge = delegate.get();
        return bridge != null && bridge.isReady();
    }

    @Override
    public final @NonNull SessionHandle getSession(final @NonNull String sessionId) {
        final var bridge = delegate.get();
        // Before the bridge arrives, every session id maps to the one shared NO_OP handle.
        return bridge == null ? NO_OP : bridge.getSession(sessionId);
    }

    @Override
    public final void openSession(
            final @NonNull String sessionId,
            final @NonNull String generator,
            final long startedAtSeconds,
            final @NonNull SessionData sessionData) {
        String message = "Deferring native open session: " + sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Unlike the other methods, this does not read delegate, so an open requested before the
        // bridge exists is still delivered once the bridge is available.
        bridgeHolder.whenAvailable(
                new DeferredOpenSession(
                        sessionId, generator, startedAtSeconds, sessionData));
    }

    @Override
    public final boolean isSessionOpen(final @NonNull String sessionId) {
        final var bridge = delegate.get();
        return bridge != null && bridge.isSessionOpen(sessionId);
    }

    public static final class NoOpSession implements SessionHandle {}
}
