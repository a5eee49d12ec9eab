/*
 * Loads an ad config from a Base64 JSON asset, sorts each placement's list, and copies each list
 * into its placement manager's cache. It also keeps a daily show count and click count in MMKV.
 * The show and click trackers raise these counts, and isAdBlocked compares them with limits from
 * the config, resetting both when the stored date is not today. Show counting also sends milestone
 * events during the first day after install. isAdBlocked returns true until parseAdConfig
 * succeeds, because a null adConfig blocks ads.
 */
package ads

import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.r.h.hr.heartrate.HApplication
import com.r.h.hr.heartrate.ad.ADC
import com.r.h.hr.heartrate.ad.ADI
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.google.gson.JsonObject
import com.google.gson.Gson
import logging.AppLog
import app.tba.EventTracker
import analytics.EventLogger

object AdManager {
    /**
     * Null until a parse succeeds; a failed parse leaves the previous value in place.
     */
    var adConfig: ADC? = null
    /**
     * Gives the day key for the counters; Locale.US keeps the formatted digits the same on every
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val adScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reads the bundled asset named alc. A read error is logged, and a blank file is ignored; both
     * leave adConfig unchanged.
     */
    suspend fun loadLocalConfig(application: HApplication) {
        val content = kotlin.runCatching {
            BufferedReader(InputStreamReader(application.assets.open("alc"))).use { it.readText() }
        }.onFailure {
            Log.e("heart-rate", "ad lc error", it)
        }.getOrNull() ?: return

        if (content.isBlank()) {
            return
        }
        parseAdConfig(content)
    }

    /**
     * Expects Base64 text that decodes to UTF-8 JSON matching ADC. Any decode or parse error is
     * logged, and the method returns without touching adConfig or the caches.
     */
    fun parseAdConfig(content: String) {
        val sorted = kotlin.runCatching {
            val decoded = Base64.decode(content, Base64.DEFAULT)
            val text = String(decoded, Charsets.UTF_8)
            val parsed: ADC = Gson().fromJson(text, ADC::class.java)
            // Each placement gets its own comparator. The rank, weight and order ones sort by tabh
            // from high to low, so an item with tabh 3 comes before one with tabh 1.
            parsed.copy(
                hr_launch = parsed.hr_launch.let {
                    it.sortedWith(AdTabComparator<ADI>())
                },
                hr_measure_int = parsed.hr_measure_int.let {
                    it.sortedWith(AdRankComparator<ADI>())
                },
                hr_save_int = parsed.hr_save_int.let {
                    it.sortedWith(AdPriorityComparator<ADI>())
                },
                hr_measure_nat = parsed.hr_measure_nat.let {
                    it.sortedWith(AdWeightComparator<ADI>())
                },
                hr_language_nat = parsed.hr_language_nat.let {
                    it.sortedWith(AdOrderComparator<ADI>())
                }
            )
        }.onFailure {
            Log.e("heart-rate", "ad pc error", it)
        }.getOrNull() ?: return

        adConfig = sorted

        val finalConfig = adConfig ?: return

        // Each cache keeps its list object and has its contents replaced by clear then addAll. A
        // null list leaves that manager's cache as it was.
        finalConfig.hr_launch?.let {
            val cache = LaunchAdManager.ads
            cache.clear()
            cache.addAll(it)
        }
        finalConfig.hr_measure_int?.let {
            val cache = InterstitialAdManager.adConfigs
            cache.clear()
            cache.addAll(it)
        }
        finalConfig.hr_save_int?.let {
            val cache = InterstitialManager.adList
            cache.clear()
            cache.addAll(it)
        }
        finalConfig.hr_measure_nat?.let {
            val cache = MeasureNativeAdManager.ads
            cache.clear()
            cache.addAll(it)
        }
        finalConfig.hr_language_nat?.let {
            val cache = LanguageNativeAdManager.ads
            cache.clear()
            cache.addAll(it)
        }
    }

    // True when no config is loaded or today's show or click limit is reached.
    fun isAdBlocked(): Boolean {
        // hhjj acts as the daily show limit and kohh as the daily click limit, as the comparison
        // below shows.
        val config = adConfig ?: return true
        val mmkv = MMKV.defaultMMKV()
        val now = dateFormat.format(Date().time)
        val date = mmkv.decodeString("ad_record_date")

        // The first check on a new day, or with no stored date, zeroes both counts and allows ads
        // even if yesterday hit the limit.
        if (date != now) {
            mmkv.encode("ad_record_date", now)
            mmkv.encode("ad_record_show", 0)
            mmkv.encode("ad_record_click", 0)
            return false
        }

        val show = mmkv.decodeInt("ad_record_show")
        val click = mmkv.decodeInt("ad_record_click")

        // Limits are inclusive: with hhjj 10, the tenth recorded show blocks further ads that day.
        return show >= config.hhjj || click >= config.kohh
    }

    fun trackKwaiAdShow() {
        val mmkv = MMKV.defaultMMKV()

        val show = mmkv.decodeInt("ad_record_show")
        // This shared show count feeds the daily limit in isAdBlocked.
        mmkv.encode("ad_record_show", show + 1)

        // Rises by one per show up to 8 and then stays at 8; nothing here resets it. For example,
        // a stored 4 becomes 5.
        var k = mmkv.decodeInt("ad_kwai_show")
        if (k < 8) {
            k++
        }
        mmkv.encode("ad_kwai_show", k)

        // Milestones count only from the fifth show and only within one day of install_time. abs
        // keeps a clock earlier than install time from giving a negative span.
        if (k < 5) return
        val installAt = mmkv.decodeLong("install_time")
        val spent = abs(System.currentTimeMillis() - installAt)
        if (spent > TimeUnit.DAYS.toMillis(1)) return

        // Each milestone pairs an EventTracker name with an Adjust event token. A count of 7
        // matches no branch and sends nothing.
        val track = when (k) {
            5 -> "Kwai_d0_ad_show_5" to "mszdt7"
            6 -> "Kwai_d0_ad_show_6" to "mo0x5l"
            8 -> "Kwai_d0_ad_show_8" to "2se503"
            else -> null
        } ?: return

        EventTracker.track(track.first, JsonObject())
        Adjust.trackEvent(AdjustEvent(track.second))
    }

    /**
     * Sends the placement id under ad_pos_id to both EventTracker and EventLogger as
     * hr_ad_impression. The listeners pass names such as hr_launch.
     */
    fun logAdImpression(param: String) {
        AppLog.i("record ad impression: param=$param")

        val payload = JsonObject()
        payload.addProperty("ad_pos_id", param)
        EventTracker.track("hr_ad_impression", payload)

        EventLogger().logEvent(Bundle().apply {
            putString("ad_pos_id", param)
        }, "hr_ad_impression")
    }

    /**
     * JvmStatic lets Java call this as a static method. The payload is built the same way as for
     * impressions, named hr_ad_chance.
     */
    @JvmStatic
    fun logAdChance(param: String) {
        AppLog.i("record ad chance: param=$param")

        val payload = JsonObject()
        payload.addProperty("ad_pos_id", param)
        EventTracker.track("hr_ad_chance", payload)

        EventLogger().logEvent(Bundle().apply {
            putString("ad_pos_id", param)
        }, "hr_ad_chance")
    }

    /**
     * Adds one to the daily click count that isAdBlocked checks. Only isAdBlocked resets the
     * count, when it sees a new day.
     */
    fun recordAdClick() {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("ad_record_click", mmkv.decodeInt("ad_record_click") + 1)
    }
}
