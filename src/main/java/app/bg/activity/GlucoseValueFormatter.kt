/*
 * Cuts bar labels to one decimal by truncating, not rounding: 7.86 shows as "7.8".
 */
package app.bg.activity

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class GlucoseValueFormatter : ValueFormatter() {
    override fun getBarLabel(value: BarEntry): String {
        return ((value.y * 10).toInt() / 10f).toString()
    }
}
