// Stand-in for firebase-sessions' LocalOverrideSettings, which the library keeps internal: the sampling rate that the
// app's manifest sets in its <meta-data android:name="firebase_sessions_sampling_rate">, if any.
package com.google.firebase.sessions.settings

import android.content.Context
import android.content.pm.PackageManager
import sessions.SettingsSource

class LocalOverrideSettings(context: Context) : SettingsSource {
    private val metaData = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    override suspend fun fetchSettings() = Unit

    override fun rate(): Number? =
        metaData?.takeIf { it.containsKey(SAMPLING_RATE) }?.get(SAMPLING_RATE) as? Number

    private companion object {
        const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
    }
}
