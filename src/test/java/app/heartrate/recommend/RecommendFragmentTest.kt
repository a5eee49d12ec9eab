/*
 * Starts MActivity, opens the recommend tab and checks its fragment. The article list starts with
 * 20 items, and choosing the third category narrows it to 8. Clicking the first remaining article
 * starts IActivity with a link extra, which the new screen's WebView then loads.
 */
package app.heartrate.recommend

import androidx.recyclerview.widget.RecyclerView
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.i.IActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {
    @Test
    fun aCategoryFiltersTheListAndAnArticleOpensWithItsLink() {
        val screen = Robolectric.buildActivity(MActivity::class.java).setup().get()
        screen.binding.recommend.performClick()
        ShadowLooper.idleMainLooper()
        // The recommend tab's fragment is looked up by tag f2 once the click has been processed.
        val view = screen.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recommend_rv)
        assertEquals(20, list.adapter!!.itemCount)

        view.findViewById<RecyclerView>(R.id.category_rv).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The list differ works off the main thread.
        repeat(100) {
            if (list.adapter!!.itemCount != 8) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(8, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val article = shadowOf(screen).nextStartedActivity
        val link = "https://www.cdc.gov/high-blood-pressure/prevention/"
        assertEquals(IActivity::class.java.name, article.component!!.className)
        assertEquals(link, article.getStringExtra("link"))
        // Building IActivity from the captured intent checks the receiving side: the link extra
        // ends up as the WebView's last loaded URL.
        val page = Robolectric.buildActivity(IActivity::class.java, article).setup().get()
        assertEquals(link, shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
