package analytics


/** Sends the event that a page shows. */
object PageTracker {
    fun track(name: String) = Analytics.logEvent(EventLogger.forEvent(name), name)
}
