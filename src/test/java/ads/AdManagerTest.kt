/*
 * Robolectric tests of the ad layer. The first test feeds an encoded config through remote config
 * into InterstitialAdManager, loads and shows the measure interstitial on a test activity, and
 * waits for its revenue request at a local TrackingServer. The second test drives
 * AdManager.isAdBlocked through a null config, a rejected config, the show cap, a date change and
 * the click cap. One server runs for the whole class.
 */
package ads

import android.util.Base64
import base.BaseActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.r.h.hr.heartrate.ad.ADC
import com.r.h.hr.heartrate.ad.ADI
import com.tencent.mmkv.MMKV
import dispatcher.config.loadAdConfig
import fb.FbDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tba.TrackingServer

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * The test activity records every placement that reaches onAdDismissed, so a show can be
     * checked to have ended in a dismissal with its placement.
     */
    class Host : BaseActivity(), AdDismissListener {
        val dismissed = mutableListOf<String?>()

        override fun onAdDismissed(param: String?) {
            dismissed += param
        }
    }

    /**
     * Fills only the measureInt slot of ADC, plus the two caps, then serialises the config with
     * Gson and Base64 without line breaks; the tests pass this form both to hr_ad_config and to
     * parseAdConfig.
     */
    private fun encoded(measureInt: List<ADI>, shows: Int = 10, clicks: Int = 5): String {
        val config = ADC(emptyList(), measureInt, emptyList(), emptyList(), emptyList(), shows, clicks)
        return Base64.encodeToString(Gson().toJson(config).toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun remoteConfigFeedsTheMeasureInterstitialWhichShowsOnTheScreenAndReportsItsRevenue() = runBlocking {
        val low = ADI("unit-low", "admob", "int", 600, 1)
        val unsupported = ADI("unit-nat", "admob", "nat", 600, 9)
        val high = ADI("unit-high", "admob", "int", 600, 5)
        ShadowLooper.idleMainLooper() // start-up has loaded the local config; the remote one comes after it
        InterstitialAdManager.cachedAd.expireTime = 0 // an ad cached by an earlier test in this JVM has expired
        // Remote config defaults serve getString when nothing has been fetched, which lets the
        // test supply the config without a network.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("hr_ad_config" to encoded(listOf(low, unsupported, high))))
        FbDispatcher.loadAdConfig()
        // The expected order is the entries sorted by their last ADI argument, highest first (9,
        // 5, 1); the entry named unsupported stays in the list.
        assertEquals(listOf("unit-nat", "unit-high", "unit-low"), InterstitialAdManager.adConfigs.map { it.lipa })

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        InterstitialAdManager.loadAds(host)
        ShadowLooper.idleMainLooper()
        assertTrue(InterstitialAdManager.hasValidCachedAd())

        // The count is read first, so the later assertion checks for exactly one added show
        // whatever earlier tests stored.
        val shows = MMKV.defaultMMKV().decodeInt("ad_record_show")
        InterstitialAdManager.showAd(host, "hr_measure_int")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String?>("hr_measure_int"), host.dismissed)
        assertEquals(shows + 1, MMKV.defaultMMKV().decodeInt("ad_record_show"))

        // The revenue goes out from a coroutine, so the test polls every 20 ms, for up to 10
        // seconds, for a body containing improper; if none arrives, the first call below throws
        // NoSuchElementException.
        val end = System.currentTimeMillis() + 10_000
        while (server.requests.none { "improper" in it.body } && System.currentTimeMillis() < end) Thread.sleep(20)
        val paid = JsonParser.parseString(server.requests.first { "improper" in it.body }.body)
            .asJsonObject["improper"].asJsonObject
        // unit-high, not unit-nat which sorts first, is expected to have served the ad.
        assertEquals("unit-high" to "hr_measure_int", paid["unitId"].asString to paid["placement"].asString)
    }

    @Test
    fun dailyCapsBlockLoadsUntilTheDayChangesAndABadConfigKeepsTheOldOne() {
        // With no config at all, ads count as blocked.
        AdManager.adConfig = null
        assertTrue(AdManager.isAdBlocked())

        AdManager.parseAdConfig(encoded(emptyList(), shows = 2, clicks = 1))
        val config = AdManager.adConfig
        // An undecodable string must leave the earlier config object in place, checked by
        // identity.
        AdManager.parseAdConfig("not base64 json")
        assertSame(config, AdManager.adConfig)

        assertFalse(AdManager.isAdBlocked())
        // With shows = 2, one show still allows ads and the second one blocks them.
        AdManager.trackKwaiAdShow()
        assertFalse(AdManager.isAdBlocked())
        AdManager.trackKwaiAdShow()
        assertTrue(AdManager.isAdBlocked())

        // A stored date from another day is expected to lift the block; one click then reaches the
        // click cap of 1.
        MMKV.defaultMMKV().encode("ad_record_date", "2000-01-01")
        assertFalse(AdManager.isAdBlocked())
        AdManager.recordAdClick()
        assertTrue(AdManager.isAdBlocked())
    }

    companion object {
        // The tracking server, on the port of the app's tba_url setting.
        private lateinit var server: TrackingServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Requests collect here from both tests for the life of the class.
            server = TrackingServer(8088)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
