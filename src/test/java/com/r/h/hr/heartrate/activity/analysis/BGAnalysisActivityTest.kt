/*
 * Seeds glucose records in both units and at three ages, then opens BGAnalysisActivity with mmol
 * as the remembered unit. Checks the per-period averages and the recent rows, both converted to
 * that unit. A record is then saved from BgrActivity, and the test waits until it leads the
 * analysis view model's records. Both waits idle the main looper and sleep, because the loads
 * finish off the main thread.
 */
package com.r.h.hr.heartrate.activity.analysis

import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.activity.bg.BgrActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BGAnalysisActivityTest {
    @Test
    fun periodAveragesAndRecentRowsAreInTheRememberedUnitAndANewRecordAppears() {
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = HealthDataRegistry.repository.glucoseDao
            dao.insert(GlucoseRecord(5f, "mmol", "Default", now))
            // This reading is one second older than the first, so after conversion it is the
            // second recent row.
            dao.insert(GlucoseRecord(108f, "mg", "Default", now - 1000))
            // Averages: (5 + 6) / 2 = 5.5 without this record and (5 + 6 + 7.3) / 3 = 6.1 with it.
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
        // Each recent row carries the unit that its value was converted to.
        assertEquals(listOf(5f to "mmol", 6f to "mmol", 7.3f to "mmol"), screen.viewModel.records.value!!.map { it.glucose to it.unit })

        // A record saved on the glucose record screen while the analysis is open appears on it.
        val record = Robolectric.buildActivity(BgrActivity::class.java).setup().get()
        record.binding.save.performClick()
        var recent = screen.viewModel.records.value!!
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            recent = screen.viewModel.records.value!!
            // A row newer than now can only be the record that was just saved.
            if (recent.size > 0 && recent[0].time > now) break
            Thread.sleep(20)
        }
        // The newest stored record must be the first recent row, which shows that the analysis
        // picked up the save.
        assertEquals(runBlocking { HealthDataRegistry.repository.glucoseDao.getAll() }.maxBy { it.time }, recent[0])
    }
}
