package errors;

/** A session could not be set up (the role of CameraX's InitializationException). */
public final class SessionException extends Exception {
    public SessionException(Throwable cause) {
        super(cause);
    }
}
