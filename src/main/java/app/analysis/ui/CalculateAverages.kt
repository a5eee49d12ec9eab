/*
 * Computes blood-pressure statistics over six time windows and publishes them through the view
 * model's postValue fields. For each window, a cutoff instant is built with Calendar in the
 * default time zone and snapped to local midnight. Records whose time is at or after the cutoff
 * are kept, and their systolic and diastolic readings go into separate lists that are reduced to
 * max, min and truncated average. Empty windows produce zeros rather than failing. The function
 * reads records and writes selectedIndex before posting, so observers get the week entry as the
 * default selection.
 */
package app.analysis.ui

import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bp.BPAverage
import java.util.Calendar

/**
 * Builds six BPAverage entries, one per period, in a fixed order: recent, 3-day, week, month,
 * year, all. It then publishes the list and the entry at selectedIndex.
 */
internal fun BPAnalysisViewModel.calculateAverages() {
    // This local list shadows the view model's averageList property. The order of the add calls
    // fixes the indices that selectedIndex refers to, so inserting a period shifts which entry is
    // the default.
    val averageList = ArrayList<BPAverage>()

    // Recent period records
    val calendar = Calendar.getInstance()
    // Clearing every field below the day turns now into local midnight, so recent means since the
    // start of today; a call at 15:42 keeps records from 00:00 onward.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // Both lists use the same cutoff, so they stay equal in size and pair up record by record.
    val sbpRecentPeriodList =
        ArrayList<Int>(
            records.filter { it.time >= calendar.timeInMillis }.map { it.sbp },
        )
    val dbpRecentPeriodList =
        ArrayList<Int>(
            records.filter { it.time >= calendar.timeInMillis }.map { it.dbp },
        )
    // On an empty list, maxByOrNull and minByOrNull give null, which is replaced by 0, and
    // average() gives NaN, which toInt() turns into 0, so a period without records yields an
    // all-zero entry. Averages are truncated: readings 120 and 121 average 120.5 and are stored as
    // 120.
    averageList.add(
        BPAverage(
            maxSystolic = sbpRecentPeriodList.maxByOrNull { it } ?: 0,
            minSystolic = sbpRecentPeriodList.minByOrNull { it } ?: 0,
            averageSystolic = sbpRecentPeriodList.average().toInt(),
            averageDiastolic = dbpRecentPeriodList.average().toInt(),
            maxDiastolic = dbpRecentPeriodList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpRecentPeriodList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_recent,
        ),
    )

    // Three days period records
    val calendar3Day = Calendar.getInstance()
    // The day is shifted before the time is cleared, so a call on Wednesday at 15:00 gives a
    // cutoff of Monday at 00:00.
    calendar3Day.add(Calendar.DAY_OF_MONTH, -2) // include today + 2 previous days = 3 days
    calendar3Day.set(Calendar.HOUR_OF_DAY, 0)
    calendar3Day.set(Calendar.MINUTE, 0)
    calendar3Day.set(Calendar.SECOND, 0)
    calendar3Day.set(Calendar.MILLISECOND, 0)
    val sbpThreeDayList =
        ArrayList<Int>(
            records.filter { it.time >= calendar3Day.timeInMillis }.map { it.sbp },
        )
    val dbpThreeDayList =
        ArrayList<Int>(
            records.filter { it.time >= calendar3Day.timeInMillis }.map { it.dbp },
        )
    averageList.add(
        BPAverage(
            maxSystolic = sbpThreeDayList.maxByOrNull { it } ?: 0,
            minSystolic = sbpThreeDayList.minByOrNull { it } ?: 0,
            averageSystolic = sbpThreeDayList.average().toInt(),
            averageDiastolic = dbpThreeDayList.average().toInt(),
            maxDiastolic = dbpThreeDayList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpThreeDayList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_3_day,
        ),
    )

    // Week period records
    val calendarWeek = Calendar.getInstance()
    // The same day-then-midnight order applies; a call on a Sunday gives a cutoff of the previous
    // Monday at 00:00.
    calendarWeek.add(Calendar.DAY_OF_MONTH, -6) // include today + 6 previous days = 7 days
    calendarWeek.set(Calendar.HOUR_OF_DAY, 0)
    calendarWeek.set(Calendar.MINUTE, 0)
    calendarWeek.set(Calendar.SECOND, 0)
    calendarWeek.set(Calendar.MILLISECOND, 0)
    val sbpWeekList =
        ArrayList<Int>(
            records.filter { it.time >= calendarWeek.timeInMillis }.map { it.sbp },
        )
    val dbpWeekList =
        ArrayList<Int>(
            records.filter { it.time >= calendarWeek.timeInMillis }.map { it.dbp },
        )
    averageList.add(
        BPAverage(
            maxSystolic = sbpWeekList.maxByOrNull { it } ?: 0,
            minSystolic = sbpWeekList.minByOrNull { it } ?: 0,
            averageSystolic = sbpWeekList.average().toInt(),
            averageDiastolic = dbpWeekList.average().toInt(),
            maxDiastolic = dbpWeekList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpWeekList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_week,
        ),
    )

    // Month period records
    val calendarMonth = Calendar.getInstance()
    // Calendar.add clamps the day when the earlier month is shorter, so March 31 becomes February
    // 28 (or 29) at midnight; this window follows calendar months, not a fixed count of days.
    calendarMonth.add(Calendar.MONTH, -1)
    calendarMonth.set(Calendar.HOUR_OF_DAY, 0)
    calendarMonth.set(Calendar.MINUTE, 0)
    calendarMonth.set(Calendar.SECOND, 0)
    calendarMonth.set(Calendar.MILLISECOND, 0)
    val sbpMonthList =
        ArrayList<Int>(
            records.filter { it.time >= calendarMonth.timeInMillis }.map { it.sbp },
        )
    val dbpMonthList =
        ArrayList<Int>(
            records.filter { it.time >= calendarMonth.timeInMillis }.map { it.dbp },
        )
    averageList.add(
        BPAverage(
            maxSystolic = sbpMonthList.maxByOrNull { it } ?: 0,
            minSystolic = sbpMonthList.minByOrNull { it } ?: 0,
            averageSystolic = sbpMonthList.average().toInt(),
            averageDiastolic = dbpMonthList.average().toInt(),
            maxDiastolic = dbpMonthList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpMonthList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_month,
        ),
    )

    // Year period records
    val calendarYear = Calendar.getInstance()
    // The same clamping applies here: a call on February 29 gives a cutoff of February 28 of the
    // previous year.
    calendarYear.add(Calendar.YEAR, -1)
    calendarYear.set(Calendar.HOUR_OF_DAY, 0)
    calendarYear.set(Calendar.MINUTE, 0)
    calendarYear.set(Calendar.SECOND, 0)
    calendarYear.set(Calendar.MILLISECOND, 0)
    val sbpYearList =
        ArrayList<Int>(
            records.filter { it.time >= calendarYear.timeInMillis }.map { it.sbp },
        )
    val dbpYearList =
        ArrayList<Int>(
            records.filter { it.time >= calendarYear.timeInMillis }.map { it.dbp },
        )
    averageList.add(
        BPAverage(
            maxSystolic = sbpYearList.maxByOrNull { it } ?: 0,
            minSystolic = sbpYearList.minByOrNull { it } ?: 0,
            averageSystolic = sbpYearList.average().toInt(),
            averageDiastolic = dbpYearList.average().toInt(),
            maxDiastolic = dbpYearList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpYearList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_year,
        ),
    )

    // All period records
    val sbpPermanentPeriodList =
        ArrayList<Int>(
            records.map { it.sbp },
        )
    // No cutoff is applied to this window, so every record counts, whatever its time.
    val dbpPermanentPeriodList = 
        ArrayList<Int>(
            records.map { it.dbp },
        )
    averageList.add(
        BPAverage(
            maxSystolic = sbpPermanentPeriodList.maxByOrNull { it } ?: 0,
            minSystolic = sbpPermanentPeriodList.minByOrNull { it } ?: 0,
            averageSystolic = sbpPermanentPeriodList.average().toInt(),
            averageDiastolic = dbpPermanentPeriodList.average().toInt(),
            maxDiastolic = dbpPermanentPeriodList.maxByOrNull { it } ?: 0,
            minDiastolic = dbpPermanentPeriodList.minByOrNull { it } ?: 0,
            period = R.string.bg_average_period_permanent,
        ),
    )

    // Index 2 is the third add above, the week entry; the value must stay below six, the number of
    // entries, or the lookup at the end throws.
    selectedIndex = 2 // default to week
    // Runs after selectedIndex is set, because the last line reads that index.
    this.averageList.postValue(averageList)
    // This indexes the local list rather than the property posted on the previous line.
    selectedAverage.postValue(averageList[selectedIndex])
}
