package app.dialog

import android.view.View

/** Picks the 120-second measuring time: selects its box and clears the 20-second one. */
class LongDurationClickListener(private val shortBox: View, private val longBox: View) : View.OnClickListener {
    override fun onClick(v: View) {
        shortBox.isSelected = false
        longBox.isSelected = true
    }
}
