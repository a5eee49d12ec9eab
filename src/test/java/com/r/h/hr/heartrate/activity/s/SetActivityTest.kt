/*
 * Clicks each item of SetActivity in turn and checks the activity it starts. About starts
 * AActivity and language starts LgcActivity. Translate and privacy both start WActivity, each with
 * its own link extra. The close item must finish the screen.
 */
package com.r.h.hr.heartrate.activity.s

import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.a.AActivity
import com.r.h.hr.heartrate.activity.l.LgcActivity
import com.r.h.hr.heartrate.activity.w.WActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    @Test
    fun itemsOpenTheirPagesAndCloseFinishes() {
        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // The helper clicks a view by id and takes the next started activity. Each call therefore
        // sees only what its own click started. A click that starts nothing returns null, and the
        // !! on its component then throws.
        val tap = { id: Int ->
            screen.findViewById<android.view.View>(id).performClick()
            shadowOf(screen).nextStartedActivity
        }

        assertEquals(AActivity::class.java.name, tap(R.id.about).component!!.className)
        assertEquals(LgcActivity::class.java.name, tap(R.id.language).component!!.className)
        val translate = tap(R.id.translate)
        assertEquals(WActivity::class.java.name, translate.component!!.className)
        assertEquals("https://www.deepl.com/", translate.getStringExtra("link"))
        val privacy = tap(R.id.privacy)
        assertEquals(WActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://policies.example/privacy", privacy.getStringExtra("link"))
        // Close is expected to start nothing, so the intent it returns is ignored and only
        // isFinishing is checked.
        tap(R.id.close)
        assertTrue(screen.isFinishing)
    }
}
