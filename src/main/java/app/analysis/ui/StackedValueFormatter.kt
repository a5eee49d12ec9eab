/*
 * Labels stacked bar segments with cumulative values, truncated to one decimal.
 */
package app.analysis.ui

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

internal class StackedValueFormatter : ValueFormatter() {
    override fun getBarStackedLabel(value: Float, entry: BarEntry): String {
        // Finds the segment by matching its value. The first segment shows itself; the second
        // shows the running total, so 3.46 over 2.0 gives 5.4. Later segments are left blank.
        val v = when (entry.yVals.indexOfFirst { it == value }) {
            0 -> value
            1 -> value + entry.yVals[0]
            else -> null
        }
        return if (v != null) {
            ((v * 10).toInt() / 10f).toString()
        } else {
            ""
        }
    }
}
