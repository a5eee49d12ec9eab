/*
 * Keeps tracking state that loaders such as loadAdId and loadUserAgent fill in, and sends events.
 * track() serializes a CommonFields record to JSON, adds the event name and payload, and passes
 * the string to sendRequest. sendRequest runs on Dispatchers.IO, with an element chosen by the
 * method added to the context.
 */
package app.tba

import android.content.Context
import android.content.pm.PackageInfo
import android.telephony.TelephonyManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.r.h.hr.heartrate.tba.CommonFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object EventTracker {
    /**
     * SupervisorJob keeps one failed track() launch from cancelling the scope, so later events
     * still launch.
     */
    private val trackingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun sendRequest(body: String, method: String? = "POST", callback: ResponseCallback? = null) {
        // Only the exact string "POST" picks TbaPostCoroutine; null or any other value, e.g.
        // "post", falls to GetCall.
        when (method) {
            "POST" -> withContext(Dispatchers.IO, TbaPostCoroutine(body, callback))
            else -> withContext(Dispatchers.IO, GetCall(body, callback))
        }
    }

    /** The tracking server's address and its cloak endpoint: the app's `tba_url` and `cloak_url` settings. */
    var serverUrl: String? = null

    var cloakUrl: String? = null

    var countryCode: String? = null

    var telephonyManager: TelephonyManager? = null

    var adInfo: AdvertisingIdClient.Info? = null

    var userAgent: String? = null

    var sessionId: String? = null

    var packageInfo: PackageInfo? = null

    // Suspends until the install referrer listener resumes the continuation.
    suspend fun fetchReferrerDetails(context: Context): ReferrerDetails? =
        suspendCancellableCoroutine {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            // The listener receives the continuation and the client; if it never resumes, this
            // call stays suspended.
            referrerClient.startConnection(ReferrerStateListener(it, referrerClient))
        }

    fun track(eventName: String, payload: JsonObject?) {
        trackingScope.launch {
            // Start from the default record and add the event fields.
            val converter = Gson()
            val record = CommonFields()
            // Round-tripping through Gson turns the default record into a mutable JsonObject that
            // can take extra properties.
            val jsonObject = converter.fromJson(converter.toJson(record), JsonObject::class.java)
            jsonObject.addProperty("clergy", eventName)
            // A null payload becomes JSON null under "hawk"; the request then uses sendRequest's
            // default POST with no callback.
            jsonObject.add("hawk", payload)
            sendRequest(jsonObject.toString())
        }
    }
}
