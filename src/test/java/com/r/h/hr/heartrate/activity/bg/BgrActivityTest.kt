/*
 * Tests BgrActivity on a fixed phone screen with native graphics. Switching to mmol converts the
 * starting reading and sets the normal status. Save stores the record in that unit and starts
 * BgrResultActivity with it, and the next screen opens in the same unit. A second test checks that
 * the ruler still scrolls to the reading under a comma-decimal locale.
 */
package com.r.h.hr.heartrate.activity.bg

import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.heart.rat.detection.record.R
import kotlinx.coroutines.runBlocking
import ads.InterstitialAdManager
import ads.InterstitialManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.assertOnScreen
import testing.colourAt
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BgrActivityTest {
    @After
    fun dropTheLoadedInterstitials() {
        // The ad managers are app-wide: a cached ad would outlive this test.
        InterstitialAdManager.cachedAd.expireTime = 0
        InterstitialManager.cache.expireTime = 0
    }

    @Test
    fun theChosenUnitConvertsTheValueIsRememberedAndSaveOpensTheResult() {
        val screen = Robolectric.buildActivity(BgrActivity::class.java).setup().get()
        // 81 is the starting value; 81 / 18 = 4.5 once the unit switches to mmol.
        assertEquals("81.0", screen.binding.glucose.text.toString())
        screen.binding.mmol.performClick()
        assertEquals("4.5", screen.binding.glucose.text.toString())
        assertEquals(screen.getString(R.string.bg_status_evaluations_normal), screen.binding.status.text.toString())
        with(screen.binding) { assertOnScreen(glucose, mg, mmol, statusBar, status, statusEva, save) }

        screen.binding.save.performClick()
        // The screen finishes only after work off the main thread, so the loop idles in 50 ms
        // steps until it is finishing or a hundred tries pass.
        for (i in 0 until 100) {
            if (screen.isFinishing) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // single() fails unless exactly one record was stored.
        val saved = runBlocking { HealthDataRegistry.repository.glucoseDao.getAll() }.single()
        assertEquals(listOf(4.5f, "mmol"), listOf(saved.glucose, saved.unit))
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(BgrResultActivity::class.java.name, result.component!!.className)
        // The started result screen gets the record that was stored, under record_info.
        assertEquals(saved, result.getSerializableExtra("record_info") as GlucoseRecord)
        assertTrue(screen.isFinishing)

        // A fresh screen opens on the value and unit that were last used.
        val next = Robolectric.buildActivity(BgrActivity::class.java).setup().get()
        assertEquals("4.5", next.binding.glucose.text.toString())
        assertTrue(next.binding.mmol.isSelected)
    }

    @Test
    fun underACommaLocaleTheRulerStillScrollsToTheReading() {
        // The default locale is saved here and restored in finally, so the change cannot leak into
        // other tests.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val screen = Robolectric.buildActivity(BgrActivity::class.java).setup().get()
            val ruler = screen.binding.rulerContainer.getChildAt(0)
            colourAt(ruler, 0, 0)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Called by hand so that any running scroller updates scrollX before it is read.
            ruler.computeScroll()
            assertTrue("ruler at ${ruler.scrollX}", ruler.scrollX > 0)
            assertEquals("81.0", screen.binding.glucose.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
