/*
 * Checks SActivity's consent gate. The action button starts disabled, and a click on it then
 * starts nothing. After the check box is ticked, the button is enabled, opens LgActivity, and
 * empty_data is stored as false in MMKV.
 */
package com.r.h.hr.heartrate.activity.s

import com.r.h.hr.heartrate.activity.l.LgActivity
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

@RunWith(RobolectricTestRunner::class)
class SActivityTest {
    @Test
    fun agreeingEnablesStartWhichOpensTheLanguagePage() {
        val screen = Robolectric.buildActivity(SActivity::class.java).setup().get()
        assertFalse(screen.binding.actionButton.isEnabled)
        screen.binding.actionButton.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.binding.checkBox.performClick()
        assertTrue(screen.binding.actionButton.isEnabled)
        screen.binding.actionButton.performClick()

        assertEquals(LgActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // decodeBool is given true as its default here, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("empty_data", true))
    }
}
