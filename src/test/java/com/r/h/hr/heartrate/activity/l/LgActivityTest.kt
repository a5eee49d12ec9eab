/*
 * Opens LgActivity and taps the second row of its language list. It then checks that "es" is
 * stored in the default MMKV under config_locale, that GActivity starts, and that the picker
 * finishes.
 */
package com.r.h.hr.heartrate.activity.l

import com.r.h.hr.heartrate.activity.g.GActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LgActivityTest {
    @Test
    fun aPickedLanguageIsSavedAndTheGuideOpens() {
        val screen = Robolectric.buildActivity(LgActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = screen.binding.recyclerView
        // The list is measured and laid out by hand at 1000 by 2000 px so that it binds its rows.
        // This gives position 1 a view holder to click, and the !! below relies on it.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The one-second idle lets work posted by the click run before the saved locale and the
        // started activity are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("es", MMKV.defaultMMKV().decodeString("config_locale"))
        assertEquals(GActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
