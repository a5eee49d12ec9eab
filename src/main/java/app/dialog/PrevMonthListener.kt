package app.dialog

import android.view.View
import app.heartrate.databinding.DateRangePopBinding

/** The date range popup's left arrow: the calendar shows the previous month. */
class PrevMonthListener(private val binding: DateRangePopBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.calendarView.scrollToPre()
    }
}
