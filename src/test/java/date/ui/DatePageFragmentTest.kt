package date.ui

import android.view.View
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DatePageFragmentTest {
    @Test
    fun aSavedHeartRateMarksItsDayAndItsButtonOpensTheAnalysis() {
        runBlocking {
            HealthDataRegistry.repository.heartRateDao.insert(HeartRateRecord(0, "normal", 72, 30, "rest", "male", System.currentTimeMillis()))
        }
        val screen = Robolectric.buildActivity(MActivity::class.java).setup().get()
        screen.binding.info.performClick()
        ShadowLooper.idleMainLooper()
        val page = screen.supportFragmentManager.findFragmentByTag("f1") as DatePageFragment
        // The day's counts are read on Dispatchers.IO.
        repeat(100) {
            if (!page.viewModel.hrSynced) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertTrue(page.viewModel.hrSynced)
        assertEquals(View.VISIBLE, page.binding.hrFinishMark.visibility)
        assertEquals(View.VISIBLE, page.binding.bpDetectMark.visibility)
        page.binding.emptyHrIcon.performClick()
        assertEquals(HRAnalysisActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
