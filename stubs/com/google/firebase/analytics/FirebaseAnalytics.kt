/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves. There is
 * no analytics server: each event is written to the log with its parameters.
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    companion object {
        @JvmStatic
        val instance = FirebaseAnalytics()
    }
}
