/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves. There is
 * no Firebase server: the config answers only the values that have been set on it with setDefaultsAsync, and ""
 * for any other key, as the real one does for a key that it does not know.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val values = HashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        @JvmStatic
        val instance = FirebaseRemoteConfig()
    }
}
