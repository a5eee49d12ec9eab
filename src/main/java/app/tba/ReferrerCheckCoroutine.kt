package app.tba

import android.content.Context
import com.android.installreferrer.api.ReferrerDetails
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object ReferrerCheckCoroutine {
    /**
     * Tries once, then up to 20 more times at 2 s intervals, so it waits about 40 s at most. It
     * returns without writing if cancelled or no referrer arrives.
     */
    suspend fun CoroutineScope.referrerCheck(appContext: Context) {
        var retryCount = 0
        var referrerDetails = EventTracker.fetchReferrerDetails(appContext)
        // Retry every two seconds, at most 20 times, while no referrer is available.
        while (referrerDetails == null && isActive && retryCount < 20) {
            delay(2000)
            referrerDetails = EventTracker.fetchReferrerDetails(appContext)
            retryCount++
        }
        if (!isActive || referrerDetails == null) return
        val rawReferrer = referrerDetails.installReferrer
        // Only a non-null referrer reaches the store.
        MMKV.defaultMMKV().encode("referrer_record", rawReferrer)
    }
}
