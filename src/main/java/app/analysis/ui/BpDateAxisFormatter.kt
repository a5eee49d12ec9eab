/*
 * Turns an x value into a bar's date label. x = 3 gives bars[2].date, and values outside 1..size
 * give an empty string.
 */
package app.analysis.ui

import com.github.mikephil.charting.formatter.ValueFormatter
import com.r.h.hr.heartrate.activity.bp.BPBarDate

class BpDateAxisFormatter(val bars: List<BPBarDate>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return bars.getOrNull(value.toInt() - 1)?.date ?: ""
    }
}
