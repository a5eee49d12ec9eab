/*
 * Holds the arguments of one session-open call so the call can be replayed later: the handler is
 * registered through Deferred.whenAvailable and, when it runs, opens the session on the bridge
 * that the provider supplies.
 */
package app.crashlytics.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import session.SessionData;

/** Opens the session on the native bridge once it becomes available. */
public final class DeferredOpenSession implements Deferred.DeferredHandler<NativeSessionBridge> {
    public final String sessionId;
    public final String generator;
    public final long timestamp;
    public final SessionData payload;

    public DeferredOpenSession(
            final String sessionId,
            final String generator,
            final long timestamp,
            final SessionData payload) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final void handle(final Provider<NativeSessionBridge> nativeBridge) {
        // Each run fetches the bridge from the provider and passes the four stored values through
        // in their original order.
        nativeBridge.get().openSession(sessionId, generator, timestamp, payload);
    }
}
