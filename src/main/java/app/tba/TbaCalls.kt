package app.tba

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

/** Told the tracking server's answer to a request, or null when the request failed. */
typealias ResponseCallback = (String?) -> Unit

/** Posts one JSON event to the tracking server ([EventTracker.serverUrl]). */
class TbaPostCoroutine(private val body: String, private val callback: ResponseCallback?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = exchange(EventTracker.serverUrl, body)
        callback?.invoke(answer)
    }
}

/** Sends one event to the tracking server as the query of a GET. */
class GetCall(private val query: String, private val callback: ResponseCallback?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = exchange("${EventTracker.serverUrl}?$query", null)
        callback?.invoke(answer)
    }
}

/** Asks the cloak endpoint ([EventTracker.cloakUrl]) with the given query. */
class TbaCloakGetCoroutine(private val query: String, private val callback: ResponseCallback?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = exchange("${EventTracker.cloakUrl}?$query", null)
        callback?.invoke(answer)
    }
}

/** A GET, or a POST of [body] as JSON; the answer's text, or null on any failure or a status outside 2xx. */
private fun exchange(address: String?, body: String?): String? = runCatching {
    val connection = URL(address).openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        if (connection.responseCode !in 200..299) null else connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
        connection.disconnect()
    }
}.onFailure { Log.e("heart-rate", "tba request error", it) }.getOrNull()
