/*
 * Mirrors range taps on the calendar view into the popup's minDate and maxDate, then shows them as
 * start-end in the popup's day format. The out-of-range callbacks do nothing.
 */
package app.calendar

import app.heartrate.databinding.DateRangePopBinding
import com.haibin.calendarview.CalendarView
import java.util.Calendar

class CalendarRangeListener(
    private val binding: DateRangePopBinding,
    private val popup: YearPickerPopup
) : CalendarView.OnCalendarRangeSelectListener {

    override fun onCalendarSelectOutOfRange(start: com.haibin.calendarview.Calendar) {}
    override fun onSelectOutOfRange(end: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) {}

    override fun onCalendarRangeSelect(anchor: com.haibin.calendarview.Calendar, isFirstSelect: Boolean) {
        // A true flag fills maxDate and enables Confirm. A false flag starts over: it sets
        // minDate, clears maxDate and disables Confirm.
        binding.rangeConfirm.isEnabled = isFirstSelect

        if (isFirstSelect) {
            val end = Calendar.getInstance()
            end.timeInMillis = anchor.timeInMillis
            popup.maxDate = end
        } else {
            val start = Calendar.getInstance()
            start.timeInMillis = anchor.timeInMillis
            popup.minDate = start
            popup.maxDate = null
        }

        // An end tapped before the start is swapped in, so minDate never lies after maxDate.
        if (popup.minDate != null && popup.maxDate != null && popup.minDate!!.after(popup.maxDate)) {
            val temp = popup.minDate!!

            popup.minDate = popup.maxDate
            popup.maxDate = temp
        }

        // A missing side prints as nothing, so while only minDate is set the title reads "start-".
        val start = popup.minDate?.let { popup.dayFormat.format(it.timeInMillis) } ?: ""
        val end = popup.maxDate?.let { popup.dayFormat.format(it.timeInMillis) } ?: ""
        binding.rangeTitle.text = "$start-$end"
    }
}
