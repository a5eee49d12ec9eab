/*
 * Seeds three blood pressure readings and opens BPAnalysisActivity on a fixed phone size with
 * native graphics. Checks the week average first. Then the arrow goes to the highest reading, two
 * badge presses step down to the lowest, and the arrow goes back to the average.
 */
package com.r.h.hr.heartrate.activity.analysis

import app.health.BpRecord
import app.health.HealthDataRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.assertOnScreen

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BPAnalysisActivityTest {
    /**
     * Polls the unit and title texts until they equal the expected pair or a hundred tries pass.
     * Returns the last pair read, so a mismatch shows its actual values in the assert.
     */
    private fun shown(screen: BPAnalysisActivity, expected: List<String>): List<String> {
        var values = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            values = listOf(screen.binding.unitText.text.toString(), screen.binding.titleText.text.toString())
            if (values == expected) break
            Thread.sleep(20)
        }
        return values
    }

    @Test
    fun theWeekAverageIsShownAndTheSwitchGoesToTheHighestAndFromTheLowestBack() {
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = HealthDataRegistry.repository.bpDao
            dao.insertOrReplace(BpRecord(0, 120, 80, "Normal", now))
            dao.insertOrReplace(BpRecord(0, 141, 91, "Stage 2 Hypertension", now - 1000))
            // Ten days old, so it falls outside the week and does not change the average.
            dao.insertOrReplace(BpRecord(0, 100, 60, "Normal", now - 10 * 24 * 3600_000L))
        }
        val screen = Robolectric.buildActivity(BPAnalysisActivity::class.java).setup().get()
        // The week of the two recent readings: (120 + 141) / 2 and (80 + 91) / 2, truncated.
        assertEquals(listOf("130", "85"), shown(screen, listOf("130", "85")))
        with(screen.binding) { assertOnScreen(badgeIcon, footerText, arrowIcon, unitText, titleText) }
        // From the average, the arrow moves to the highest reading, 141/91.
        screen.binding.arrowIcon.performClick()
        assertEquals(listOf("141", "91"), shown(screen, listOf("141", "91")))
        // The looper is idled after each press, so the first change is handled before the second
        // press.
        repeat(2) { screen.binding.badgeIcon.performClick(); ShadowLooper.idleMainLooper() }
        assertEquals(listOf("120", "80"), shown(screen, listOf("120", "80")))
        // At the lowest the > switch is the way back.
        assertOnScreen(screen.binding.arrowIcon)
        screen.binding.arrowIcon.performClick()
        assertEquals(listOf("130", "85"), shown(screen, listOf("130", "85")))
    }
}
