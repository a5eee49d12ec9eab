/*
 * Saves a heart-rate record dated now, switches MActivity to its info page, and finds the
 * DatePageFragment under tag f1. The test then waits for the view model to sync. It checks that
 * the done and measure marks are visible, are on screen, and are drawn in different colours.
 * Exactly one calendar day must be selected and coloured unlike an unselected day. Clicking the
 * heart-rate container must open HRAnalysisActivity.
 */
package date.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.assertOnScreen
import testing.colourAt

/**
 * Native graphics and a fixed 411 by 891 dp xxhdpi screen let colourAt read real drawn pixels at
 * stable view sizes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DatePageFragmentTest {
    @Test
    fun aSavedHeartRateMarksItsDayAndItsButtonOpensTheAnalysis() {
        runBlocking {
            // The record's time is System.currentTimeMillis(), which places it on today's date.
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
        // The done mark, the measure mark and the picked day each look apart from the others.
        val done = page.binding.hrFinishMark
        val measure = page.binding.bpDetectMark
        assertOnScreen(done, measure)
        assertNotEquals(colourAt(done, done.width / 2, done.height / 2), colourAt(measure, measure.width / 2, measure.height / 2))
        // The calendar's first child is taken as the group of day cells, and each cell's item view
        // is collected.
        val days = (page.binding.calendarView.getChildAt(0) as ViewGroup).children.map { it.findViewById<View>(R.id.item) }.toList()
        // single fails if no day is selected or if more than one is.
        val picked = days.single { it.isSelected }
        assertOnScreen(picked)
        // Both cells are sampled one pixel from the top, at the picked cell's horizontal middle,
        // so the two colours are read at the same spot.
        assertNotEquals(colourAt(picked, picked.width / 2, 1), colourAt(days.first { !it.isSelected }, picked.width / 2, 1))
        page.binding.hrContainer.performClick()
        assertEquals(HRAnalysisActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
