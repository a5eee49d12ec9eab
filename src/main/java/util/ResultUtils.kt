package util

import logging.AppLog

/** Logs a throwable that app.crash.ErrorReporter caught, through the app's one error log. */
object ResultUtils {
    @JvmStatic
    fun logThrowable(e: Throwable) = AppLog.e("caught: $e", e)
}
