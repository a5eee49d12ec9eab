/*
 * Click handler whose action depends on caseId: 0 finishes the owning SetActivity, and any other
 * value calls onBloodPressureClick(false) on the owning DatePageFragment.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.r.h.hr.heartrate.activity.s.SetActivity;

import date.ui.DatePageFragment;

public final class CloseClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    /**
     * owner must match the type caseId expects, or the cast in onClick throws ClassCastException.
     */
    public CloseClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Activity setActivity = (SetActivity) owner;
                setActivity.finish();
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) owner;
                datePage.onBloodPressureClick(false);
                return;
        }
    }
}
