package com.r.h.hr.heartrate.activity.analysis

import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BGAnalysisActivityTest {
    @Test
    fun periodAveragesAreInTheRememberedUnit() {
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = HealthDataRegistry.repository.glucoseDao
            dao.insert(GlucoseRecord(5f, "mmol", "Default", now))
            dao.insert(GlucoseRecord(108f, "mg", "Default", now - 1000))
            dao.insert(GlucoseRecord(7.3f, "mmol", "Default", now - 10 * 24 * 3600_000L))
        }
        MMKV.defaultMMKV().encode("last_bg_unit", "mmol")
        val screen = Robolectric.buildActivity(BGAnalysisActivity::class.java).setup().get()
        var averages = emptyList<Float>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            averages = screen.averageAdapter.differ.currentList.map { it.glucose }
            if (averages.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Today, 3 days, week: 5 and 108 mg/dL (6 mmol/L); month, year, all: with 7.3 as well.
        assertEquals(listOf(5.5f, 5.5f, 5.5f, 6.1f, 6.1f, 6.1f), averages)
    }
}
