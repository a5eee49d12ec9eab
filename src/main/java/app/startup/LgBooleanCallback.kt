package app.startup

import com.r.h.hr.heartrate.activity.l.LgActivity

class LgBooleanCallback(private val activity: LgActivity) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // p1 must be a Boolean; only true moves on, false leaves the page unchanged.
        if (p1 as Boolean) {
            val lgActivity = activity
            val i = LgActivity.DEFAULT_POSITION
            lgActivity.navigateToNextPage()
        }
        return Unit
    }
}
