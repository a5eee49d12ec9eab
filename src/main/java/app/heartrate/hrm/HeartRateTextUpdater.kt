/*
 * Callback that shows a heart rate in the activity's title text, writing "--" for zero and the
 * number otherwise.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity

class HeartRateTextUpdater(val activity: HrmActivity) : Function1<Int?, Unit> {

    override fun invoke(it : Int?) {
        if (it == 0) {
            activity.binding.title.text = "--"
        } else {
            activity.binding.title.text = "$it"
        }
    }
}
