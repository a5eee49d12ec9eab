package app.session;

/** Takes a value once it is ready, as app/session's JsEngineSession uses it (that ads SDK build is not served). */
public interface ReadyCallback<T> {
    void onReady(T value);
}
