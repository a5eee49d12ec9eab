package app.analysis.ui

import app.bg.activity.GlucoseUnit
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BGAverage
import com.tencent.mmkv.MMKV
import java.util.Calendar

/**
 * The glucose averages per period, with the same windows as the blood-pressure page (from local
 * midnight: today, 3 days, 7 days, a month, a year, then all records), in the last unit used.
 */
internal class BGAverageJob(private val viewModel: BGAnalysisViewModel) {
    fun run() {
        val unit = GlucoseUnit.GlucoseUnitParser.parse(MMKV.defaultMMKV().decodeString("last_bg_unit"))
        fun since(field: Int, amount: Int): Long = Calendar.getInstance().apply {
            add(field, amount)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val periods = listOf(
            R.string.bg_average_period_recent to since(Calendar.DAY_OF_MONTH, 0),
            R.string.bg_average_period_3_day to since(Calendar.DAY_OF_MONTH, -2),
            R.string.bg_average_period_week to since(Calendar.DAY_OF_MONTH, -6),
            R.string.bg_average_period_month to since(Calendar.MONTH, -1),
            R.string.bg_average_period_year to since(Calendar.YEAR, -1),
            R.string.bg_average_period_permanent to Long.MIN_VALUE,
        )
        val records = viewModel.allRecords.toList()
        viewModel.averagesHolder.postValue(periods.map { (period, from) ->
            val values = records.filter { it.time >= from }.map { it.glucose }
            // One decimal, truncated, as the units are converted elsewhere; an empty period is 0.
            val average = if (values.isEmpty()) 0f else (values.average() * 10).toInt() / 10f
            BGAverage(average, unit, period)
        })
    }
}
