/*
 * Boolean callback that finishes the result activity when passed true and ignores false.
 */
package app.heartrate.hrm

import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity

class ActivityFinisher(val context: HrmResultActivity) :Function1<Boolean, Unit>  {
    override fun invoke(it: Boolean) {
        if (it) {
            context.finish()
        }
    }
}
