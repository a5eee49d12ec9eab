package app.dialog

import android.view.View

/** Hands the host the picked measuring time, 20000 ms when the short box is selected, else 120000 ms. */
class DurationAllowClickListener(private val dialog: DurationDialog, private val shortBox: View) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onDurationChanged(if (shortBox.isSelected) 20 * 1000L else 120 * 1000L)
        dialog.dismissAllowingStateLoss()
    }
}
