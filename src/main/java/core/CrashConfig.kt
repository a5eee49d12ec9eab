package core

/** The crash handlers that app.crash.ErrorReporter reads when it reports. */
object CrashConfig {
    val handlers = HashSet<CrashListener>()
}
