/*
 * Tests BaseActivity under Robolectric. The locale stored in MMKV under config_locale decides the
 * language of the screen's resources. The show_back_main_ad intent extra sets showBackMainAd.
 * requestAdShow tells its callback whether the activity is in the foreground.
 */
package base

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun screenShowsTheChosenLanguage() {
        // Stored before the activity is built, so the locale is already there when the screen sets
        // up.
        MMKV.defaultMMKV().encode("config_locale", "es")

        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

        assertEquals("es", screen.resources.configuration.locales[0].language)
    }

    @Test
    fun backAdFlagComesFromTheIntent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseActivity::class.java)
        // The activity is only built, not set up, so the flag is read with no lifecycle step
        // having run.
        assertFalse(Robolectric.buildActivity(BaseActivity::class.java, intent).get().showBackMainAd)

        intent.putExtra("show_back_main_ad", true)
        assertTrue(Robolectric.buildActivity(BaseActivity::class.java, intent).get().showBackMainAd)
    }

    @Test
    fun adsShowOnlyInTheForeground() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        var shown: Boolean? = null
        BaseActivity.requestAdShow(controller.get()) { shown = it }
        assertEquals(true, shown)

        // After pause the activity no longer counts as foreground, so the same request reports
        // false.
        controller.pause()
        BaseActivity.requestAdShow(controller.get()) { shown = it }
        assertEquals(false, shown)
    }
}
