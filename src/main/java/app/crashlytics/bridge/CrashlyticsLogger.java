/*
 * Sends log messages to android.util.Log under one fixed tag, and each method checks isLoggable
 * for its level before writing.
 */
package app.crashlytics.bridge;

import android.util.Log;

/** Logs under the FirebaseCrashlytics tag. */
public final class CrashlyticsLogger {

    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public final void debug(final String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    // INFO and above are always logged.
    public final boolean isLoggable(final int level) {
        // DEBUG and VERBOSE rank below INFO, so debug and verbose print only when Log.isLoggable
        // allows them for the tag, while warn always passes the check.
        return Log.INFO <= level || Log.isLoggable(TAG, level);
    }

    public final void verbose(final String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public final void warn(final String message, final Exception exception) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, exception);
        }
    }

    private static final String TAG = "FirebaseCrashlytics";
}
