/*
 * Reads the WebView default user agent into EventTracker.userAgent; on failure it only logs,
 * leaving the field unchanged.
 */
package app.tba

import android.content.Context
import android.util.Log
import android.webkit.WebSettings

fun loadUserAgent(context: Context) {
    kotlin.runCatching { WebSettings.getDefaultUserAgent(context) }
        .onFailure {
            Log.e("heart-rate", "user agent error", it)
        }
        .getOrNull()?.let {
            EventTracker.userAgent = it
        }
}
