package app.session;

/** Holds the JS engine's current session, as app/session's JsEngineSession uses it (not served). */
public class SessionHolder {
    public volatile Object session;

    public void setSession(Object session) {
        this.session = session;
    }
}
