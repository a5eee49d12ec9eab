/*
 * Stores a 6 mmol/L glucose record and opens BgrResultActivity with it in the record_info extra.
 * Checks the value, unit, evaluation and suggestion texts. Then checks that a click on leftIcon
 * deletes the record and finishes the screen.
 */
package com.r.h.hr.heartrate.activity.bg

import android.content.Intent
import app.bg.activity.BgStatusType
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.heart.rat.detection.record.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BgrResultActivityTest {
    @Test
    fun aSavedReadingIsShownWithItsEvaluationAndDeleteRemovesIt() {
        val dao = HealthDataRegistry.repository.glucoseDao
        val record = runBlocking {
            dao.insert(GlucoseRecord(6f, "mmol", BgStatusType.Default.label, 9_000))
            // getById is called with the record's time, 9_000, so the screen receives the stored
            // record.
            dao.getById(9_000)!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BgrResultActivity::class.java).putExtra("record_info", record)
        val screen = Robolectric.buildActivity(BgrResultActivity::class.java, intent).setup().get()

        // 6 mmol/L is 108 mg/dL: prediabetes when fasting.
        assertEquals("6.0", screen.binding.valueText.text.toString())
        assertEquals(screen.getString(R.string.blood_glucose_unit_mmol), screen.binding.unitText.text.toString())
        assertEquals(screen.getString(R.string.bg_status_evaluations_prediabetes), screen.binding.minText.text.toString())
        assertEquals(screen.getString(R.string.bg_prediabetes_suggest), screen.binding.footerText.text.toString())

        screen.binding.leftIcon.performClick()
        // Deletion ends the screen only after work off the main thread, so the loop idles and
        // sleeps until it finishes or a hundred tries pass.
        for (i in 0 until 100) {
            if (screen.isFinishing) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        // The only record this test stored is gone.
        assertTrue(runBlocking { dao.getAll() }.isEmpty())
    }
}
