package app.crashlytics.bridge;

/** Handle to a session, returned by {@link NativeSessionBridge#getSession}. */
public interface SessionHandle {}
