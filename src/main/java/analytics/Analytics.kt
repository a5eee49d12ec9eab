package analytics

import android.os.Bundle
import com.applovin.impl.HHvWR_2

/** Sends analytics events that carry no parameters. */
object Analytics {
    @JvmStatic
    fun logEvent(logger: HHvWR_2, name: String) = logger.rR(Bundle(), name)
}
