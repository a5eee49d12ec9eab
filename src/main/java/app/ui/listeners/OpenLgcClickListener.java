package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.h.hr.heartrate.activity.l.LgcActivity;
import com.r.h.hr.heartrate.activity.s.SetActivity;

import date.ui.DatePageFragment;

public final class OpenLgcClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public OpenLgcClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.owner;
        // caseId 0 opens LgcActivity from a SetActivity owner. Other values call
        // onBloodSugarClick(true) on a DatePageFragment owner. A wrong owner type throws
        // ClassCastException.
        switch (i) {
            case 0:
                Context setActivity = (SetActivity) obj;
                int i2 = SetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(setActivity, "this$0");
                setActivity.startActivity(new Intent(setActivity, LgcActivity.class));
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) obj;
                int i3 = DatePageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(datePage, "this$0");
                datePage.onBloodSugarClick(true);
                return;
        }
    }
}
