/*
 * Click handler chosen by caseId: 0 has the owning SetActivity start LgcActivity, and any other
 * value calls onBloodSugarClick(true) on the owning DatePageFragment.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.h.hr.heartrate.activity.l.LgcActivity;
import com.r.h.hr.heartrate.activity.s.SetActivity;

import date.ui.DatePageFragment;

public final class OpenLgcClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    /**
     * owner's runtime type must fit caseId, since onClick casts it without checking.
     */
    public OpenLgcClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Context setActivity = (SetActivity) owner;
                setActivity.startActivity(new Intent(setActivity, LgcActivity.class));
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) owner;
                // The true argument is what sets this handler apart from the one that passes false
                // to the same fragment method.
                datePage.onBloodSugarClick(true);
                return;
        }
    }
}
