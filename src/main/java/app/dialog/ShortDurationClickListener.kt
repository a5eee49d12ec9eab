package app.dialog

import android.view.View

/** Picks the 20-second measuring time: selects its box and clears the 120-second one. */
class ShortDurationClickListener(private val shortBox: View, private val longBox: View) : View.OnClickListener {
    override fun onClick(v: View) {
        shortBox.isSelected = true
        longBox.isSelected = false
    }
}
