package app.tba

import kotlinx.coroutines.withContext
import android.os.Build
import com.tencent.mmkv.MMKV
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers

object CloakCoroutine {

    suspend fun cloak() {

        // Each value is URL-encoded as UTF-8. A null country, session or ad id becomes an empty
        // value, e.g. "hadrian=".
        val httpRequest = buildString {
            append("spinodal=" + URLEncoder.encode(EventTracker.countryCode ?: "", "UTF-8"))
            append("&")
            append("aloha=" + URLEncoder.encode(System.currentTimeMillis().toString(), "UTF-8"))
            append("&")
            append("slugging=" + URLEncoder.encode(Build.MODEL, "UTF-8"))
            append("&")
            append("hadrian=" + URLEncoder.encode(EventTracker.sessionId ?: "", "UTF-8"))
            append("&")
            append("bossy=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"))
            append("&")
            append("sinter=" + URLEncoder.encode(EventTracker.adInfo?.id ?: "", "UTF-8"))
            append("&")
            append("tanya=" + URLEncoder.encode(EventTracker.countryCode ?: "", "UTF-8"))
            append("&")
            append("journey=" + URLEncoder.encode("nickel", "UTF-8"))
            append("&")
            append("yarn=" + URLEncoder.encode("1.3.0", "UTF-8"))
        }

        // The request runs on Dispatchers.IO, and this call suspends until it completes.
        withContext(
            Dispatchers.IO,
            TbaCloakGetCoroutine(httpRequest, CloakRecordWriter)
        )

    }

    /**
     * Keeps the latest response under "cloak_record". A null result writes nothing, so any earlier
     * record stays.
     */
    private object CloakRecordWriter : (String?) -> Unit {
        override fun invoke(result: String?) {
            if (result == null) return
            MMKV.defaultMMKV().encode("cloak_record", result)
        }
    }
}
