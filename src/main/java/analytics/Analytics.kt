package analytics

import android.os.Bundle

/** Sends analytics events that carry no parameters. */
object Analytics {
    @JvmStatic
    fun logEvent(logger: EventLogger, name: String) = logger.logEvent(Bundle(), name)
}
