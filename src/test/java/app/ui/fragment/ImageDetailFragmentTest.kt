/*
 * Adds an ImageDetailFragment with a drawable id in its img argument and checks that its image
 * view shows that drawable.
 */
package app.ui.fragment

import android.graphics.drawable.GradientDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.heart.rat.detection.record.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageDetailFragmentTest {
    @Test
    fun aGuidePageShowsTheImageItIsGiven() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ImageDetailFragment()
        page.arguments = bundleOf("img" to R.drawable.guide_2)

        // commitNow runs the transaction at once, so the fragment's binding and view exist on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The guide_2 drawable is a GradientDrawable, so its fill color is compared with the
        // guide_2 color resource.
        val image = page.binding.image.drawable as GradientDrawable
        assertEquals(host.getColor(R.color.guide_2), image.color!!.defaultColor)
    }
}
