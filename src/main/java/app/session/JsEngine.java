package app.session;

/** A JS engine that opens a new session on request, as app/session's JsEngineSession uses it (not served). */
public interface JsEngine {
    Object newSession();
}
