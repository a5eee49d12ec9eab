package analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The analytics logger: forEvent(name) hands it out for the event name, logEvent(params, name) logs the event. */
class EventLogger {
    fun logEvent(params: Bundle, name: String) = Firebase.analytics.logEvent(name, params)

    companion object {
        @JvmStatic
        fun forEvent(name: String) = EventLogger()
    }
}
