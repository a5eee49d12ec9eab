package session;

/** The static facts of a crash-reporting session that the native bridge is opened with. */
public final class SessionData {
}
