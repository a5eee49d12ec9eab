/*
 * Copies the diastolic wheel's selection into the activity's record and redraws the screen.
 */
package app.heartrate.ui

import app.analysis.adapter.WheelScrollAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.r.h.hr.heartrate.activity.bp.BprActivity

class DiastolicWheelListener(private val activity: BprActivity) : WheelScrollAdapter() {
    override fun onWheelSelected(view: WheelView, position: Int) {
        // Position 0 stands for 20, so position 40 sets 60.
        activity.bpRecord.dbp = position + 20
        activity.updateViews()
    }
}
