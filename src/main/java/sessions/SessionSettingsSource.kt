package sessions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import cache.Subscriber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import remote.RemoteSettings

/**
 * The sampling rate from the remote settings, kept in [dataStore] so that the last one known is used while the remote
 * has none; [cache] holds it for [rate].
 */
internal class SessionSettingsSource(
    private val backgroundDispatcher: CoroutineContext,
    private val remoteSettings: RemoteSettings,
    @Suppress("UNUSED_PARAMETER") subscriber: Subscriber,
    private val cache: SettingsCache,
    private val dataStore: DataStore<Preferences>,
) : SettingsSource {
    override suspend fun fetchSettings() = withContext(backgroundDispatcher) {
        val fetched = remoteSettings.samplingRate()
        if (fetched != null) dataStore.edit { it[SAMPLING_RATE] = fetched }
        val rate = fetched ?: dataStore.data.first()[SAMPLING_RATE]
        if (rate != null) cache.update(rate)
    }

    override fun rate(): Number? = cache.rate

    private companion object {
        val SAMPLING_RATE = doublePreferencesKey("sampling_rate")
    }
}
