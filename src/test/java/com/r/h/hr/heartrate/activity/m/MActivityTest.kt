/*
 * Builds MActivity from a notification intent that carries the BP action. It checks that
 * BprActivity is started once and is not started again after a pause and resume. It also checks
 * that the info, recommend and home buttons move the pager to items 1, 2 and 0.
 */
package com.r.h.hr.heartrate.activity.m

import android.content.Intent
import com.r.h.hr.heartrate.HApplication
import com.r.h.hr.heartrate.activity.bp.BprActivity
import notify.NotifyAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MActivityTest {
    /**
     * The application is cast to HApplication so that the test can set its idle flag before the
     * activity is built.
     */
    private val app = RuntimeEnvironment.getApplication() as HApplication

    @Test
    fun aNotificationActionOpensItsScreenOnceAndTheTabsSwitch() {
        // An ad closed in the background earlier; a screen opened from a notification clears that.
        app.idle = true
        val intent = Intent(app, MActivity::class.java)
            .putExtra("notify_start", true).putExtra("notify_action", NotifyAction.BP)
        val controller = Robolectric.buildActivity(MActivity::class.java, intent).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals(BprActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Pausing and resuming must not replay the notification action. If BprActivity were
        // started again, nextStartedActivity would not be null.
        controller.pause().resume()
        assertNull(shadowOf(screen).nextStartedActivity)

        // Home is clicked last, so its check shows it returns the pager from a non-zero item to
        // item 0.
        screen.binding.info.performClick()
        assertEquals(1, screen.binding.cvp.currentItem)
        screen.binding.recommend.performClick()
        assertEquals(2, screen.binding.cvp.currentItem)
        screen.binding.home.performClick()
        assertEquals(0, screen.binding.cvp.currentItem)
    }
}
