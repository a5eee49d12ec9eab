package sessions

import cache.Subscriber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** The newest sampling rate in memory; each one taken is handed to the subscriber on the blocking dispatcher. */
internal class SettingsCache(
    private val subscriber: Subscriber,
    private val blockingDispatcher: CoroutineContext,
) {
    @Volatile
    var rate: Double? = null
        private set

    suspend fun update(rate: Double) {
        this.rate = rate
        withContext(blockingDispatcher) { subscriber.onRate(rate) }
    }
}
