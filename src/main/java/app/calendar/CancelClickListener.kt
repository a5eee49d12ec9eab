package app.calendar

import android.view.View

/** The date range popup's cancel button: it closes without changing the range. */
class CancelClickListener(private val popup: YearPickerPopup) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
    }
}
