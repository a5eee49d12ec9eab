/*
 * Feeds Remote Config default values to FbDispatcher's loaders and checks the state they write.
 * The start-page switch goes to PageDefaults, the home-guide count to GuideConfig, and the organic
 * result shows in ReferrerCheck. The first two tests load a good value and then a malformed one,
 * and expect the good result to stay. The third shows how the stored referrer and the loaded
 * protect config decide isOrganic.
 */
package dispatcher.config

import app.heartrate.defaults.PageDefaults
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.r.h.hr.heartrate.page.Page
import com.r.h.hr.heartrate.protect.Protect
import com.tencent.mmkv.MMKV
import fb.FbDispatcher
import guide.GuideConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referrer.ReferrerCheck

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoadersTest {
    @Test
    fun pageSwitchesComeFromRemoteConfigAndBadValuesKeepTheOldOnes() = runBlocking {
        // defaultPage is reset first, so showStartPage can only be true after the load.
        PageDefaults.defaultPage = Page()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("rate_open_first" to """{"showStartPage":true}"""))
        FbDispatcher.loadPageConfig()
        assertTrue(PageDefaults.defaultPage.showStartPage)

        Firebase.remoteConfig.setDefaultsAsync(mapOf("rate_open_first" to "{not json"))
        FbDispatcher.loadPageConfig()
        assertTrue(PageDefaults.defaultPage.showStartPage)
    }

    @Test
    fun homeGuideIgnoresANonNumber() = runBlocking {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("heart_home_show" to "2"))
        FbDispatcher.loadHomeShowConfig()
        assertEquals(2, GuideConfig.homeShow)

        Firebase.remoteConfig.setDefaultsAsync(mapOf("heart_home_show" to "x"))
        FbDispatcher.loadHomeShowConfig()
        assertEquals(2, GuideConfig.homeShow)
    }

    @Test
    fun organicInstallsAreToldByReferrerWhileTheRemoteSwitchAsksForIt() = runBlocking {
        // With a fresh Protect, an empty referrer and one marked utm_medium=organic both count as
        // organic. A referrer without that marker does not.
        ReferrerCheck.protect = Protect()
        assertTrue(ReferrerCheck.isOrganic())
        MMKV.defaultMMKV().encode("referrer_record", "utm_source=google-play&utm_medium=organic")
        assertTrue(ReferrerCheck.isOrganic())
        MMKV.defaultMMKV().encode("referrer_record", "gclid=Cj0KCQ")
        assertFalse(ReferrerCheck.isOrganic())

        MMKV.defaultMMKV().encode("referrer_record", "utm_medium=organic")
        // After heart_ref_ask 0 is loaded, the same organic referrer is no longer reported as
        // organic.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("heart_config_user" to """{"heart_ref_ask":0}"""))
        FbDispatcher.loadProtectConfig()
        assertFalse(ReferrerCheck.isOrganic())
    }
}
