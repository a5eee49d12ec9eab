/*
 * Inflates view-binding classes for several layouts with a themed inflater. For each binding it
 * checks that the fields point at the views with the expected ids, or that the root and a named
 * field are the same view.
 */
package app.heartrate.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.heart.rat.detection.record.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Wrapping the application in AppTheme lets layouts that use theme attributes inflate outside
     * an activity.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun entryAndAnalysisScreensBindTheirViewsById() {
        val bp = BprActivityBinding.inflate(inflater)
        assertEquals(R.id.systolicwheel, bp.systolicwheel.id)
        assertEquals(R.id.diastolicwheel, bp.diastolicwheel.id)
        assertEquals(R.id.status_eva, bp.statusEva.id)
        // The container field is the layout's root view itself.
        assertSame(bp.root, bp.container)

        val bg = BgrActivityBinding.inflate(inflater)
        assertEquals(R.id.mg, bg.mg.id)
        assertEquals(R.id.mmol, bg.mmol.id)
        assertEquals(R.id.status_bar, bg.statusBar.id)

        val hr = HrAnalysisActivityBinding.inflate(inflater)
        // Field names and ids differ here: summaryText is the view with id lowest, and detailText
        // the view with id highest.
        assertEquals(R.id.lowest, hr.summaryText.id)
        assertEquals(R.id.highest, hr.detailText.id)
        assertEquals(R.id.rest_container, hr.restContainer.id)
        assertEquals(R.id.sport_container, hr.sportContainer.id)
    }

    @Test
    fun adRowsAndTimePickerBindTheirViews() {
        val ad = NativeAdBinding.inflate(inflater)
        // The ad layout's root is the ad view itself, while headline and callToAction are bound to
        // the views with ids title and btn.
        assertSame(ad.root, ad.adView)
        assertEquals(R.id.title, ad.headline.id)
        assertEquals(R.id.btn, ad.callToAction.id)

        val bigAd = NativeAdBigBinding.inflate(inflater)
        assertEquals(R.id.btn, bigAd.btn.id)

        val picker = PickerDialogBinding.inflate(inflater)
        assertEquals(R.id.cancel, picker.cancelButton.id)
        assertEquals(R.id.confirm, picker.confirmButton.id)
    }
}
