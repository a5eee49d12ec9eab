package app.calendar

import android.view.View
import app.heartrate.databinding.CalendarBinding2

/** The date range popup's right arrow: the calendar shows the next month. */
class NextMonthListener(private val binding: CalendarBinding2) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.calendarView.scrollToNext()
    }
}
