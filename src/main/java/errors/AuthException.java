package errors;

/** Thrown when a session's source cannot give what the session needs (the role of CameraX's CameraUnavailableException). */
public final class AuthException extends Exception {
    public AuthException(Throwable cause) {
        super(cause);
    }
}
