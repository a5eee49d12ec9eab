/*
 * Builds AActivity under Robolectric and checks that a click on the view with id back finishes it.
 */
package com.r.h.hr.heartrate.activity.a

import android.view.View
import com.heart.rat.detection.record.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AActivityTest {
    @Test
    fun backLeavesTheAboutPage() {
        val page = Robolectric.buildActivity(AActivity::class.java).setup().get()

        page.findViewById<View>(R.id.back).performClick()

        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(page.isFinishing)
    }
}
