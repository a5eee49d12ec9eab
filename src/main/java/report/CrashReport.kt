package report

import logging.AppLog

/**
 * A throwable caught by app.crash.ErrorReporter, with the kind of guard that caught it. There is no crash
 * server here, so send() hands the report to the app's error log.
 */
class CrashReport(val error: Throwable, val type: CrashType) {

    enum class CrashType { CrashShield }

    fun send() = AppLog.e("crash report ($type)", error)
}
