/*
 * Drives a LanguageAdapter inside a real RecyclerView under Robolectric. A two-item list is
 * submitted and the second row is clicked. The test then checks that the click callback received
 * that LG, that the adapter records position 1 as selected, and that only that row's view carries
 * the selected state.
 */
package app.analysis.adapter

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.h.hr.heartrate.activity.l.LG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {
    @Test
    fun aTappedLanguageIsSelectedAndHandedOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<LG>()
        val adapter = LanguageAdapter(activity.layoutInflater) { picked.add(it) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        var committed = false
        // The commit callback fires only after the differ has applied the list, so committed
        // turning true after idling shows the rows exist before they are looked up by position.
        adapter.submitList(listOf(LG("en", "English"), LG("es", "Español"))) { committed = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(committed)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh measure and layout after the click means the isSelected values asserted below
        // come from views laid out after the selection changed.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        assertEquals(listOf(LG("es", "Español")), picked)
        assertEquals(1, adapter.selectedPosition)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
    }
}
