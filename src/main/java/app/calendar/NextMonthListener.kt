package app.calendar

import android.view.View
import app.heartrate.databinding.DateRangePopBinding

/** The date range popup's right arrow: the calendar shows the next month. */
class NextMonthListener(private val binding: DateRangePopBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.calendarView.scrollToNext()
    }
}
