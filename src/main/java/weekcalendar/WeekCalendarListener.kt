package weekcalendar

import com.r.h.hr.heartrate.view.calendar.WeekCalendarView

/**
 * Runs when a week's days are in the list: tells the calendar's date listener the selected date,
 * as the calendar does for its first week.
 */
class WeekCalendarListener(private val calendarView: WeekCalendarView) : () -> Unit {
    override fun invoke() {
        calendarView.selectedDate?.let { calendarView.dailyDateListener?.invoke(it) }
    }
}
