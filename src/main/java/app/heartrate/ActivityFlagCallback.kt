/*
 * Boolean callback that calls the activity's onConfirmed only when given true; false is ignored.
 */
package app.heartrate

import com.r.h.hr.heartrate.activity.g.GActivity

class ActivityFlagCallback(
    activity: GActivity
) : (Boolean) -> Unit {

    private val activity: GActivity = activity

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.onConfirmed()
        }
    }
}
