/*
 * Maps a chart axis value to the date label of the matching entry in dates, treating axis
 * positions as 1-based.
 */
package app.bg.activity

import com.github.mikephil.charting.formatter.ValueFormatter
import com.r.h.hr.heartrate.activity.bg.BGBarDate

class BgBarDateAxisFormatter(
    val dates: List<BGBarDate>
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Axis values are 1-based.
        val index = value.toInt() - 1
        // Out-of-range positions, such as 0, give an empty label instead of throwing.
        val item = dates.getOrNull(index)
        return item?.date ?: ""
    }
}
