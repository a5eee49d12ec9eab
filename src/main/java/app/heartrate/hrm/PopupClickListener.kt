package app.heartrate.hrm

import android.view.View
import app.calendar.YearPickerPopup

/** The year label of the date range popup opens the year list, or folds it away again. */
class PopupClickListener(private val popup: YearPickerPopup, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.toggleYearPanel()
    }
}
