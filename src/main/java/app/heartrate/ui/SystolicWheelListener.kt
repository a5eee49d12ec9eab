/*
 * Copies the systolic wheel's selection into the activity's record and redraws the screen.
 */
package app.heartrate.ui

import app.analysis.adapter.WheelScrollAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.r.h.hr.heartrate.activity.bp.BprActivity

class SystolicWheelListener(private val activity: BprActivity) : WheelScrollAdapter() {
    override fun onWheelSelected(view: WheelView, position: Int) {
        // Position 0 stands for 20, so position 100 sets 120.
        activity.bpRecord.sbp = position + 20
        activity.updateViews()
    }
}
