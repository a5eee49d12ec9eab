package com.r.h.hr.heartrate.activity.analysis

import app.health.BpRecord
import app.health.HealthDataRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BPAnalysisActivityTest {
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
    fun theWeekAverageIsShownAndTheSwitchShowsTheHighest() {
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = HealthDataRegistry.repository.bpDao
            dao.update(BpRecord(0, 120, 80, "Normal", now))
            dao.update(BpRecord(0, 141, 91, "Stage 2 Hypertension", now - 1000))
            dao.update(BpRecord(0, 100, 60, "Normal", now - 10 * 24 * 3600_000L))
        }
        val screen = Robolectric.buildActivity(BPAnalysisActivity::class.java).setup().get()
        // The week of the two recent readings: (120 + 141) / 2 and (80 + 91) / 2, truncated.
        assertEquals(listOf("130", "85"), shown(screen, listOf("130", "85")))
        screen.binding.arrowIcon.performClick()
        assertEquals(listOf("141", "91"), shown(screen, listOf("141", "91")))
    }
}
