/*
 * Tests HrmResultActivity on a fixed phone screen with native graphics. open builds the screen
 * from a heart-rate record and a recheck flag in the intent. untilFinished polls because save and
 * delete finish the screen only after work off the main thread. The first test follows one record
 * through its rating, save, recheck replacement and delete. The second checks that the rating
 * dialog comes up on the first result only.
 */
package com.r.h.hr.heartrate.activity.hrm

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import com.heart.rat.detection.record.R
import kotlinx.coroutines.runBlocking
import ads.InterstitialAdManager
import ads.InterstitialManager
import org.junit.After
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.assertOnScreen

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HrmResultActivityTest {
    @After
    fun dropTheLoadedInterstitials() {
        // The ad managers are app-wide: a cached ad would outlive this test.
        InterstitialAdManager.cachedAd.expireTime = 0
        InterstitialManager.cache.expireTime = 0
    }

    /**
     * A getter, so each use reads the repository's current heart-rate DAO.
     */
    private val dao get() = HealthDataRegistry.repository.heartRateDao

    private fun open(record: HeartRateRecord, recheck: Boolean = false): HrmResultActivity =
        Robolectric.buildActivity(
            HrmResultActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HrmResultActivity::class.java).putExtra("record_info", record)
                .putExtra("record_recheck", recheck)
        ).setup().get()

    private fun untilFinished(screen: HrmResultActivity) {
        for (i in 0 until 100) {
            if (screen.isFinishing) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Fails the test if the screen has still not finished after a hundred tries.
        assertTrue(screen.isFinishing)
    }

    /** A finger's tap at the centre of where the view is drawn, through the window, so whatever lies on top takes it. */
    private fun tap(view: View) {
        // Gives the view's top-left corner in window pixels; half its width and height are added
        // to reach the centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    @Test
    fun theLevelFollowsAgeAndStatusSaveStoresTheRecordARecheckReplacesItAndDeleteRemovesIt() {
        // 120 at 40 while running is 67 % of the 180 maximum: fat burning; at rest it is very high.
        val rest = open(HeartRateRecord(0, "", 120, 40, "Rest", "Male", 5_000))
        assertEquals(rest.getString(R.string.hrm_evaluation_very_high), rest.binding.statusTitle.text.toString())
        val running = open(HeartRateRecord(0, "", 120, 40, "Running", "Male", 5_000))
        assertEquals(running.getString(R.string.hrm_evaluation_fat_burning), running.binding.statusTitle.text.toString())

        ShadowLooper.idleMainLooper()
        with(running.binding) { assertOnScreen(valueText, statusTitle, valueUnit, subtitleOne, actionButton) }
        tap(running.binding.actionButton)
        untilFinished(running)
        val saved = runBlocking { dao.getAll() }.single()
        // The empty status that was passed in is saved as Fat Burning, the level the screen worked
        // out.
        assertEquals(HeartRateRecord(saved.id, "Fat Burning", 120, 40, "Running", "Male", 5_000), saved)

        // A saved recheck replaces the record that it rechecks.
        val recheck = open(HeartRateRecord(saved.id, "", 70, 40, "Rest", "Male", 6_000), recheck = true)
        recheck.binding.actionButton.performClick()
        untilFinished(recheck)
        val replaced = runBlocking { dao.getAll() }.single()
        // The id is kept and the bpm becomes 70; single() shows the old row was replaced and no
        // second row was added.
        assertEquals(saved.id to 70, replaced.id to replaced.bpm)

        val shown = open(replaced)
        // On a record opened without the recheck flag, this click deletes the record.
        shown.binding.panelLayout.performClick()
        untilFinished(shown)
        assertTrue(runBlocking { dao.getAll() }.isEmpty())
    }

    @Test
    fun theRatingDialogOpensOnceThreeSecondsIntoAResult() {
        // Stored as false first, so the dialog can be offered on the first result.
        MMKV.defaultMMKV().encode("app_evaluate", false)
        val first = open(HeartRateRecord(0, "", 70, 30, "Rest", "Male", 1_000))
        // No dialog appears at once; it comes up after three seconds.
        assertNull(first.evaluateDialog)
        // Advancing the main looper three seconds runs the delayed show.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(first.evaluateDialog!!.isAdded)

        val second = open(HeartRateRecord(0, "", 70, 30, "Rest", "Male", 1_000))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Given the same three seconds, the second result gets no dialog, so the dialog opens only
        // once.
        assertNull(second.evaluateDialog)
    }
}
