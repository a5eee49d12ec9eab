/*
 * Checks that LoginButtonUpdateTask reads the app settings cached for an app id. For a visible
 * LoginButton it turns the settings' text into the button's tooltip, and it leaves a GONE button
 * without one.
 */
package app.login.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginButtonUpdateTaskTest {
    @Test
    fun enabledNuxBecomesTheToolTipOfAVisibleButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Seeds the settings cache directly, so the task finds settings for this id without
        // fetching them.
        FetchedAppSettingsManager.known["4711"] = FetchedAppSettings(true, "Log in to keep your records")
        val shown = LoginButton(activity)
        val hidden = LoginButton(activity).apply { visibility = View.GONE }

        LoginButtonUpdateTask(shown, "4711").run()
        LoginButtonUpdateTask(hidden, "4711").run()
        // Draining the main looper runs any UI work the tasks posted before the tooltips are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Log in to keep your records", shown.tooltipText)
        assertNull(hidden.tooltipText)
    }
}
