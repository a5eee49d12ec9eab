package app.bg.activity

import com.r.h.hr.heartrate.activity.bg.BgrActivity

/**
 * Opens the result page each time it is invoked with true; false is ignored.
 */
internal class BgrLoadingObserver(val activity: BgrActivity) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.openResultPage()
        }
    }
}
