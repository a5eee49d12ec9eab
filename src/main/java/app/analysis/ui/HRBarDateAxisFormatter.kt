/*
 * Labels x-axis positions with bar dates: position 1 maps to the first date, and positions outside
 * the list get an empty label.
 */
package app.analysis.ui

import com.github.mikephil.charting.formatter.ValueFormatter
import com.r.h.hr.heartrate.activity.hrm.HRBarDate

internal class HRBarDateAxisFormatter(val dates: List<HRBarDate>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return dates.getOrNull(value.toInt() - 1)?.date ?: ""
    }
}
