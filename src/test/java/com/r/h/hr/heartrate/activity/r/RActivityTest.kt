/*
 * Seeds one heart-rate record, one blood-pressure record and one glucose record. For each of
 * RActivity's three lists it then opens the screen with the matching record_fragment extra and
 * taps the first row. It checks which activity the tap starts and that the tapped record travels
 * in the record_info extra. tapFirstRecord builds a fresh activity for each list and returns the
 * intent that the tap started.
 */
package com.r.h.hr.heartrate.activity.r

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.health.BpRecord
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity
import com.r.h.hr.heartrate.activity.bp.BprActivity
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The helper polls up to 100 times. While row 0 has no view holder, it sleeps 20 ms so the
     * background read can finish, then idles the main looper so the results reach the list. That
     * allows about two seconds in all. If the row never appears, the !! below throws.
     */
    private fun tapFirstRecord(list: String): Intent {
        val intent = Intent(app, RActivity::class.java).putExtra("record_fragment", list)
        val screen = Robolectric.buildActivity(RActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rcv)
        // The records are read on Dispatchers.IO.
        repeat(100) {
            if (rows.findViewHolderForAdapterPosition(0) == null) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun eachListShowsItsSavedRecordAndATapOpensIt() {
        val repository = HealthDataRegistry.repository
        // runBlocking makes all three inserts finish before any screen is built, so each list
        // reads a database that already holds its record.
        runBlocking {
            // Each record carries a distinct value that the test later checks: 72 bpm, 120
            // systolic, and time 3000 for the glucose record. These show that the tapped row's own
            // record was passed on.
            repository.heartRateDao.insert(HeartRateRecord(0, "normal", 72, 30, "rest", "male", 1_000))
            repository.bpDao.insertOrReplace(BpRecord(0, 120, 80, "normal", 2_000))
            repository.glucoseDao.insert(GlucoseRecord(5.4f, "mmol", "fasting", 3_000))
        }

        val hr = tapFirstRecord("hr_fragment")
        assertEquals(HrmResultActivity::class.java.name, hr.component!!.className)
        assertEquals(72, (hr.getSerializableExtra("record_info") as HeartRateRecord).bpm)
        // Every call builds a new RActivity, so the bp and bg taps do not depend on the screen
        // opened for hr.
        val bp = tapFirstRecord("bp_fragment")
        assertEquals(BprActivity::class.java.name, bp.component!!.className)
        assertEquals(120, (bp.getSerializableExtra("record_info") as BpRecord).sbp)
        val bg = tapFirstRecord("bg_fragment")
        assertEquals(BgrResultActivity::class.java.name, bg.component!!.className)
        assertEquals(3_000L, (bg.getSerializableExtra("record_info") as GlucoseRecord).time)
    }
}
