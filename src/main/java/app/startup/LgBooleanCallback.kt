package app.startup

import com.r.h.hr.heartrate.activity.l.LgActivity

class LgBooleanCallback(private val activity: LgActivity) :
    (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // Only true moves on, false leaves the page unchanged.
        if (loading) {
            activity.navigateToNextPage()
        }
    }
}
