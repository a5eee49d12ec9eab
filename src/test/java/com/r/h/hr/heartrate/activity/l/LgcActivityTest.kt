/*
 * Taps the fourth language row in LgcActivity and follows the restart it triggers. The locale "fr"
 * must be saved and the picker must finish. LActivity must be started with NEW_TASK and
 * CLEAR_TASK. An LActivity built from that same restart intent must report French as its first
 * configured locale.
 */
package com.r.h.hr.heartrate.activity.l

import android.content.Intent
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LgcActivityTest {
    @Test
    fun aPickedLanguageIsSavedAndTheAppStartsAgainInIt() {
        val screen = Robolectric.buildActivity(LgcActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        screen.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertEquals("fr", MMKV.defaultMMKV().decodeString("config_locale"))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(LActivity::class.java.name, restart.component!!.className)
        // The flags are compared with assertEquals, so any extra flag set on the restart intent
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(screen.isFinishing)
        // Building the restart target from the captured intent shows that the saved locale takes
        // effect when the app starts again.
        val start = Robolectric.buildActivity(LActivity::class.java, restart).setup().get()
        assertEquals("fr", start.resources.configuration.locales[0].language)
    }
}
