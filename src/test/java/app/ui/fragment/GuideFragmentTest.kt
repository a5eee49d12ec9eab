/*
 * Starts MActivity and takes the home GuideFragment by tag f0. It clicks the blood-pressure card,
 * the glucose card and the settings view in turn, checking that these start BprActivity,
 * BgrActivity and SetActivity respectively.
 */
package app.ui.fragment

import ads.InterstitialAdManager
import com.r.h.hr.heartrate.activity.bg.BgrActivity
import com.r.h.hr.heartrate.activity.bp.BprActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.s.SetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuideFragmentTest {
    // The cards start an interstitial load that this test never lets finish.
    @After
    fun restore() {
        InterstitialAdManager.isLoading = false
    }

    @Test
    fun homeCardsStartTheirFlows() {
        val screen = Robolectric.buildActivity(MActivity::class.java).setup().get()
        // Draining the looper lets the fragment transaction commit, so the tagged fragment can be
        // found.
        ShadowLooper.idleMainLooper()
        val home = screen.supportFragmentManager.findFragmentByTag("f0") as GuideFragment
        // Each call takes the next started intent off the shadow's queue, so each assertion sees
        // the activity started by the click just before it.
        val opened = { shadowOf(screen).nextStartedActivity.component!!.className }

        home.binding.bpr.root.performClick()
        assertEquals(BprActivity::class.java.name, opened())
        home.binding.bgr.root.performClick()
        assertEquals(BgrActivity::class.java.name, opened())
        home.binding.setting.performClick()
        assertEquals(SetActivity::class.java.name, opened())
    }
}
