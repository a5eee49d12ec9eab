package app.session;

import android.util.Log;

/** The ads SDK's log line, as app/session's JsEngineSession uses it (that SDK build is not served). */
public final class AdsLog {
    public static void verbose(String message) {
        Log.v("Ads", message);
    }
}
