/*
 * Declares what a native crash bridge offers: a readiness check, looking up or checking an open
 * session by id, and opening a session with its generator, start time in seconds and data.
 */
package app.crashlytics.bridge;

import session.SessionData;

import androidx.annotation.NonNull;

public interface NativeSessionBridge {
    boolean isReady();

    @NonNull SessionHandle getSession(@NonNull String sessionId);

    void openSession(
            @NonNull String sessionId,
            @NonNull String generator,
            long startedAtSeconds,
            @NonNull SessionData sessionData);

    boolean isSessionOpen(@NonNull String sessionId);
}
