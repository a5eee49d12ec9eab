/*
 * Boolean callback that asks the activity to open its result when passed true.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmActivity

class ResultOpener(val activity: HrmActivity) : Function1<Boolean, Unit> {
    override fun invoke(it : Boolean) {
        if (it) {
            activity.openResult()
        }
    }
}
