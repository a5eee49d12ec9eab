/*
 * Copies the value picked on a wheel into the activity's selectedAge; the other wheel callbacks do
 * nothing.
 */
package app.heartrate.hrm

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class WheelSelectListener(private val activity: HrmActivity) : OnWheelChangedListener {
    override fun onWheelSelected(view: WheelView?, position: Int) {
        // A null view, data list or item leaves selectedAge unchanged; an item that is not an Int
        // throws at the cast.
        view?.data?.get(position)?.let {
            activity.selectedAge = it as Int
        }
    }

    override fun onWheelScrolled(view: WheelView?, scrollPosition: Int) {
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
    }

    override fun onWheelLoopFinished(view: WheelView?) {
    }
}
