package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import com.r.h.hr.heartrate.activity.s.SetActivity;

import date.ui.DatePageFragment;

public final class CloseClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public CloseClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.owner;
        // caseId 0 closes the SetActivity. Any other value treats owner as a DatePageFragment and
        // passes false. A wrong owner type fails at the cast.
        switch (i) {
            case 0:
                Activity setActivity = (SetActivity) obj;
                int i2 = SetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(setActivity, "this$0");
                setActivity.finish();
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) obj;
                int i3 = DatePageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(datePage, "this$0");
                datePage.onBloodPressureClick(false);
                return;
        }
    }
}
