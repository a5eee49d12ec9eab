package core

/** Switches read by app.crash.ErrorReporter: while isCrashShieldEnabled is set, a report is logged and sent. */
object FeatureFlags {
    var isCrashShieldEnabled = true
}
