package analytics

import com.applovin.impl.HHvWR_2

/** Sends the event that a page shows. */
object PageTracker {
    fun track(name: String) = Analytics.logEvent(HHvWR_2.WWR(name), name)
}
