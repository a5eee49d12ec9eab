/*
 * Walks GActivity's pager with its button, one page per click. The title and description texts
 * follow the titles and descs arrays. A click on the third page stores page_guide as false, starts
 * MActivity and finishes the screen.
 */
package com.r.h.hr.heartrate.activity.g

import com.r.h.hr.heartrate.activity.m.MActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone tall enough for the pages and the native ad card
class GActivityTest {
    @Test
    fun nextWalksThePagesAndEndsTheGuideOnTheLast() {
        val screen = Robolectric.buildActivity(GActivity::class.java).setup().get()
        val next = screen.binding.button
        assertEquals(screen.titles[0], screen.binding.textView3.text.toString())

        next.performClick()
        next.performClick()
        assertEquals(2, screen.binding.pager.currentItem)
        assertEquals(screen.titles[2], screen.binding.textView3.text.toString())
        assertEquals(screen.descs[2], screen.binding.textView1.text.toString())
        // No screen is started before the last page.
        assertNull(shadowOf(screen).nextStartedActivity)

        next.performClick()
        // Read with a default of true, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("page_guide", true))
        assertEquals(MActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
