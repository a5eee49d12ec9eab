/*
 * Drives LActivity under Robolectric through two launches and checks where each one ends, using
 * the progress bar, the next started activity and whether the screen is finishing. The first
 * launch has a launch ad configured and the start page switched on. The second is a hot start with
 * no launch ads. Both tests write process-wide singletons: PageDefaults.defaultPage,
 * AdManager.adConfig and LaunchAdManager.ads. restore resets all three after each test, so one
 * test's setup cannot leak into the next.
 */
package com.r.h.hr.heartrate.activity.l

import ads.AdManager
import ads.LaunchAdManager
import android.content.Intent
import android.util.Base64
import app.heartrate.defaults.PageDefaults
import com.google.gson.Gson
import com.r.h.hr.heartrate.activity.s.SActivity
import com.r.h.hr.heartrate.ad.ADC
import com.r.h.hr.heartrate.ad.ADI
import com.r.h.hr.heartrate.page.Page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        PageDefaults.defaultPage = Page()
        AdManager.adConfig = null
        LaunchAdManager.ads.clear()
    }

    @Test
    fun launcherShowsTheLaunchAdThenOpensTheStartPage() {
        PageDefaults.defaultPage = Page(showStartPage = true)
        // The config is turned into JSON with Gson and then Base64-encoded with NO_WRAP.
        // parseAdConfig therefore gets one encoded string with no line breaks inside it.
        val config = ADC(listOf(ADI("unit-op", "admob", "op", 600, 1)), emptyList(), emptyList(), emptyList(), emptyList(), 10, 5)
        AdManager.parseAdConfig(Base64.encodeToString(Gson().toJson(config).toByteArray(), Base64.NO_WRAP))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This checks the manifest first: the package's launch intent must name LActivity before
        // the screen is built from it.
        assertEquals(LActivity::class.java.name, launch.component!!.className)

        val screen = Robolectric.buildActivity(LActivity::class.java, launch).setup().get()
        // The assertions below expect that three seconds of main-looper time is enough for the ad
        // to show and close in this run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        // The ad showed and closed well before the bar would have run out.
        assertEquals(100, screen.binding.progressBar.progress)
        assertEquals(SActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aHotStartWithoutAnAdOnlyClosesTheScreenOnceTheBarRunsOut() {
        ShadowLooper.idleMainLooper() // start-up loads the local ad config: take its launch ads away
        LaunchAdManager.ads.clear()
        val intent = Intent(app, LActivity::class.java).putExtra("hot_start", true)
        val screen = Robolectric.buildActivity(LActivity::class.java, intent).setup().get()
        // After 5 of the idled seconds the screen is still open and the bar is somewhere in
        // 40..60. That puts the bar's full run at roughly ten seconds.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(!screen.isFinishing && screen.binding.progressBar.progress in 40..60)

        // Six more seconds make 11 in total, which is past the roughly ten-second run. The screen
        // must then be finishing without having started any activity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
