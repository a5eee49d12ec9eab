/*
 * Tests HRAnalysisActivity on a fixed phone screen with native graphics. Records seeded by open
 * must reach the screen as the lowest, average and highest. The rest and exercise tabs change
 * which records count and which tab is drawn as selected. A day range picked in the calendar popup
 * narrows the figures. open writes the records before the activity is built, so the first load
 * already sees them.
 */
package com.r.h.hr.heartrate.activity.analysis

import android.view.MotionEvent
import android.widget.TextView
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import testing.assertOnScreen
import testing.colourAt

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HRAnalysisActivityTest {
    private val day = 24 * 3600_000L
    /**
     * Taken when the test instance is made; each seeded time is an offset from it.
     */
    private val now = System.currentTimeMillis()

    private fun open(): HRAnalysisActivity {
        runBlocking {
            val dao = HealthDataRegistry.repository.heartRateDao
            dao.insert(HeartRateRecord(0, "Normal", 60, 30, "Rest", "Male", now))
            // Rest and Sitting both count under the rest tab: 60 and 90 give a lowest of 60, an
            // average of 75 and a highest of 90.
            dao.insert(HeartRateRecord(0, "Normal", 90, 30, "Sitting", "Male", now - 3 * day))
            // The only exercise record inside 30 days, so the exercise tab shows 130 for all three
            // figures.
            dao.insert(HeartRateRecord(0, "Fat Burning", 130, 30, "Running", "Male", now - day))
            // Forty days old, so it appears in no figure.
            dao.insert(HeartRateRecord(0, "Low", 40, 30, "Rest", "Male", now - 40 * day))
        }
        return Robolectric.buildActivity(HRAnalysisActivity::class.java).setup().get()
    }

    /** lowest, average and highest as the screen shows them, once the load on the background has come through. */
    private fun shown(screen: HRAnalysisActivity, expected: List<String>): List<String> {
        var values = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            values = with(screen.binding) { listOf(summaryText, titleText, detailText).map { it.text.toString() } }
            if (values == expected) break
            Thread.sleep(20)
        }
        return values
    }

    @Test
    fun restOrExerciseRecordsOfTheLast30DaysGiveLowestAverageAndHighest() {
        val screen = open()
        assertEquals(listOf("60", "75", "90"), shown(screen, listOf("60", "75", "90")))
        // The selected tab looks apart from the other, and the look moves with the selection.
        val rest = screen.binding.restContainer
        val sport = screen.binding.sportContainer
        assertOnScreen(rest, sport)
        // The pixel at the top centre of each tab stands for its look; selection must make the two
        // differ.
        val selected = colourAt(rest, rest.width / 2, 1)
        assertNotEquals(selected, colourAt(sport, sport.width / 2, 1))
        sport.performClick()
        assertEquals(listOf("130", "130", "130"), shown(screen, listOf("130", "130", "130")))
        assertEquals(selected, colourAt(sport, sport.width / 2, 1))
    }

    @Test
    fun aRangePickedInThePopupReachesTheScreen() {
        val screen = open()
        shown(screen, listOf("60", "75", "90"))
        screen.binding.dtcontainer.performClick()
        // The click on dtcontainer creates the popup, so it is not null here.
        val popup = screen.popup!!
        ShadowLooper.idleMainLooper()
        // The month label names the month shown from the start.
        assertOnScreen(popup.contentView.findViewById<TextView>(com.heart.rat.detection.record.R.id.year_month))
        val calendar = popup.contentView.findViewById<CalendarView>(com.heart.rat.detection.record.R.id.range_calendar)
        // Today, tapped twice: the start and the end of the range.
        calendar.layout(0, 0, 700, 600)
        val today = Calendar.getInstance()
        val first = today.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH, 1)
        // Today's cell in a grid whose weeks start on Sunday. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4) and today is the 10th, the cell is 3 + 9 = 12, tapped at x 550 and y
        // 150.
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1
        repeat(2) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell % 7 * 100 + 50f, cell / 7 * 100 + 50f, 0))
        }
        popup.contentView.findViewById<android.view.View>(com.heart.rat.detection.record.R.id.range_confirm).performClick()
        // Only today's record, 60 at rest, falls inside the range, so all three figures are 60.
        assertEquals(listOf("60", "60", "60"), shown(screen, listOf("60", "60", "60")))
    }
}
