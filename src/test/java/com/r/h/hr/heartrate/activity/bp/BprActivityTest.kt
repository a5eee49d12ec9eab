/*
 * Tests BprActivity. Back opens a notice dialog with the save prompt. Dragging the wheels sets
 * 135/85 and the stage one status. A time one day in the future is refused with a toast. Save
 * stores the reading and finishes the screen. drag lays a wheel out 500 px tall and moves it up
 * 100 px per step. The interstitial caches are expired after the test.
 */
package com.r.h.hr.heartrate.activity.bp

import android.os.SystemClock
import android.view.MotionEvent
import app.health.BpRecord
import app.health.HealthDataRegistry
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.heart.rat.detection.record.R
import kotlinx.coroutines.runBlocking
import ads.InterstitialAdManager
import ads.InterstitialManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BprActivityTest {
    @After
    fun dropTheLoadedInterstitials() {
        // The ad managers are app-wide: a cached ad would outlive this test.
        InterstitialAdManager.cachedAd.expireTime = 0
        // Both caches are expired, since each manager may have loaded an ad during the save.
        InterstitialManager.cache.expireTime = 0
    }

    /** The user drags the wheel up by steps items (each a fifth of the wheel's height). */
    private fun drag(wheel: WheelView, steps: Int) {
        wheel.layout(0, 0, 100, 500)
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 0f, 0))
        // Negative y moves the finger upward, 100 px for each step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50f, -100f * steps, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50f, -100f * steps, 0))
    }

    @Test
    fun backAsksWheelsSetTheReadingAndLevelAFutureTimeIsRefusedAndSaveStoresIt() {
        val screen = Robolectric.buildActivity(BprActivity::class.java).setup().get()
        // Back asks before leaving, with the activity's prompt text.
        screen.onBackPressedDispatcher.onBackPressed()
        // Idling runs the dialog fragment's pending transaction, so isAdded can turn true.
        ShadowLooper.idleMainLooper()
        assertTrue(screen.noticeDialog!!.isAdded)
        assertEquals(screen.getString(R.string.bp_save_prompt_text), screen.noticeDialog!!.requireArguments().getString("prompt_text"))
        screen.noticeDialog!!.dismiss()
        // From the default 90/60 to 135/85.
        drag(screen.binding.systolicwheel, 45)
        // 25 steps raise the diastolic value from 60 to 85, as 45 steps raised the systolic value
        // from 90 to 135.
        drag(screen.binding.diastolicwheel, 25)
        // 135/85 is rated stage one.
        assertEquals(screen.getString(R.string.bpr_status_stage_one), screen.binding.status.text.toString())

        // Kept to show that the refused date leaves the record's time unchanged.
        val time = screen.bpRecord.time
        screen.binding.time.performClick()
        // One day past today makes the chosen time a future one.
        screen.selectedCalendar.add(Calendar.DAY_OF_MONTH, 1)
        screen.timePopup!!.contentView.findViewById<android.view.View>(R.id.confirm).performClick()
        assertEquals(screen.getString(R.string.bp_time_error_prompt_text), ShadowToast.getTextOfLatestToast())
        assertEquals(time, screen.bpRecord.time)
        // The popup stays open after a refused time, so another time can be picked.
        assertTrue(screen.timePopup!!.isShowing)
        screen.timePopup!!.dismiss()

        screen.binding.save.performClick()
        // Saving finishes the screen only after work off the main thread, so the loop idles in 50
        // ms steps.
        for (i in 0 until 100) {
            if (screen.isFinishing) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        val saved = runBlocking { HealthDataRegistry.repository.bpDao.getAll() }.single()
        // The stored row must match the screen's status and the time from before the refused
        // change.
        assertEquals(BpRecord(saved.id, 135, 85, screen.bpRecord.status, time), saved)
    }
}
