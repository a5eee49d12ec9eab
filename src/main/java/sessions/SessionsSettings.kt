/*
 * Combines a local override source and a session source into one settings view. The session source
 * is built from remote settings, a cache subscriber and a preferences DataStore. updateSettings
 * refreshes both sources in order, and samplingRate reads both, preferring the local value.
 */
package sessions

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import cache.Subscriber
import com.google.firebase.sessions.settings.LocalOverrideSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import remote.RemoteSettings

/**
 * Entry point for sessions library configuration.
 */
internal class SessionsSettings(
    context: Context,
    blockingDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    remoteSettings: RemoteSettings,
    settingsCache: Subscriber,
) {
    /**
     * Local overrides read from the context; samplingRate takes their rate ahead of the session
     * value.
     */
    private val localSettings: SettingsSource = LocalOverrideSettings(context)

    /**
     * Gets the subscriber both as-is and wrapped in a SettingsCache that runs on the blocking
     * dispatcher.
     */
    private val sessionSettings: SettingsSource =
        SessionSettingsSource(
            backgroundDispatcher,
            remoteSettings,
            settingsCache,
            SettingsCache(settingsCache, blockingDispatcher),
            context.dataStore,
        )

    /**
     * Fetches the local settings first, then the session settings.
     */
    suspend fun updateSettings() {
        // The two fetches are awaited in turn, so an exception from the local fetch skips the
        // session fetch.
        localSettings.fetchSettings()
        sessionSettings.fetchSettings()
    }

    /** Sampling rate from the local settings, else the session settings, else 1.0. */
    val samplingRate: Double
        get() =
            localSettings.rate()?.toDouble()?.takeIf { it in 0.0..1.0 }
                ?: sessionSettings.rate()?.toDouble()?.takeIf { it in 0.0..1.0 }
                ?: 1.0

    companion object {
        /**
         * Kept in the companion so that every instance shares one DataStore for this file name.
         * The SupervisorJob keeps one failed child job from cancelling the store's other work.
         */
        private val Context.dataStore by preferencesDataStore(
            name = "FirebaseSessionsRepository",
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
