/*
 * Checks two period-row adapters by binding them in a RecyclerView hosted by a FragmentActivity.
 * Each test hands a list to the adapter's differ, attaches the adapter through show, then reads
 * the bound row views. The blood-pressure period row must show its period string and, when
 * clicked, report its position and mark itself selected. The glucose average row must fill its
 * value, unit and period fields.
 */
package app.analysis.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bg.activity.GlucoseUnit
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BGAverage
import com.r.h.hr.heartrate.activity.bp.BPAverage
import com.r.h.hr.heartrate.adapter.BGAverageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PeriodRowsTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Attaches the adapter, forces a 1000 by 1000 layout and drains the main looper, so rows for
     * the submitted list are bound before the caller looks them up by position.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(host).also {
        it.layoutManager = LinearLayoutManager(host)
        it.adapter = adapter
        host.setContentView(it)
        it.measure(1000, 1000)
        it.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedBloodPressurePeriodIsHighlightedAndReported() {
        val picked = mutableListOf<Int>()
        val adapter = BpPeriodAdapter { picked += it }
        adapter.differ.submitList(listOf(BPAverage(period = R.string.bg_average_period_recent), BPAverage(period = R.string.bg_average_period_week)))
        val list = show(adapter)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(host.getString(R.string.bg_average_period_week), row.text.toString())
        // Clicking the second row must report index 1, not the period string id, and the selection
        // is read back after idling so any posted work has run.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), picked)
        assertEquals(1, adapter.selectedPosition)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
    }

    @Test
    fun aGlucoseAverageRowShowsValueUnitAndPeriod() {
        val adapter = BGAverageAdapter(host)
        adapter.differ.submitList(listOf(BGAverage(5.5f, GlucoseUnit.MMOL, R.string.bg_average_period_month)))
        val row = show(adapter).findViewHolderForAdapterPosition(0)!!.itemView

        // A value of 5.5f with the MMOL unit is shown as the plain text "5.5", with the mmol unit
        // string beside it.
        assertEquals("5.5", row.findViewById<TextView>(R.id.bg).text.toString())
        assertEquals(host.getString(R.string.blood_glucose_unit_mmol), row.findViewById<TextView>(R.id.unit).text.toString())
        assertEquals(host.getString(R.string.bg_average_period_month), row.findViewById<TextView>(R.id.duration).text.toString())
    }
}
