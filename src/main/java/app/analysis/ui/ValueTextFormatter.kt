/*
 * Labels each bar with its y value truncated, not rounded, to one decimal, so 7.89 shows as 7.8.
 */
package app.analysis.ui

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class ValueTextFormatter : ValueFormatter() {
    override fun getBarLabel(barEntry: BarEntry): String {
        val v = (barEntry.y * 10).toInt() / 10f
        return v.toString()
    }
}
