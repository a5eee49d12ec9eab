/*
 * Fetches the advertising ID info, a blocking call, into EventTracker.adInfo; on failure it only
 * logs, leaving adInfo unchanged.
 */
package app.tba

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

fun loadAdId(context: Context) {
    kotlin.runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
        .onFailure {
            Log.e("heart-rate", "adv info error", it)
        }
        .getOrNull()?.let {
            EventTracker.adInfo = it
        }
}
