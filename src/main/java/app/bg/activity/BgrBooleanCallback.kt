package app.bg.activity

import com.r.h.hr.heartrate.activity.bg.BgrActivity

internal class BgrBooleanCallback(val activity: BgrActivity) : Function1<Boolean, Unit> {
    /**
     * The result page opens only on true; false does nothing.
     */
    override fun invoke(canUseRateDialog: Boolean) {
        if (canUseRateDialog) {
            activity.openResultPage()
        }
    }
}
