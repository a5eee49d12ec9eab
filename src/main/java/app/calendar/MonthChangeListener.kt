package app.calendar

import app.calendar.YearPickerPopup
import app.heartrate.databinding.DateRangePopBinding
import com.haibin.calendarview.CalendarView
import java.util.Calendar

/** Keeps the popup's year and month, and the label over the calendar, on the month shown. */
class MonthChangeListener(
    private val popup: YearPickerPopup,
    private val binding: DateRangePopBinding
) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        // The calendar counts months from 1, Calendar.MONTH from 0.
        popup.selectedYear = year
        popup.selectedMonth = month - 1
        val shown = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        binding.yearMonth.text = popup.monthFormat.format(shown.time)
    }
}
