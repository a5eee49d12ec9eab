package core

/** Marks a handler that app.crash.ErrorReporter finds in CrashConfig.handlers; no member of it is called. */
interface CrashListener
