package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.h.hr.heartrate.activity.s.SetActivity;
import com.r.h.hr.heartrate.activity.w.WActivity;

import date.ui.DatePageFragment;

public final class OpenWebClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public OpenWebClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.owner;
        // caseId 0 opens WActivity from a SetActivity owner with a "link" extra. Other values call
        // onBloodSugarClick(false), where OpenLgcClickListener passes true.
        switch (i) {
            case 0:
                Context setActivity = (SetActivity) obj;
                int i2 = SetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(setActivity, "this$0");
                Intent intent = new Intent(setActivity, WActivity.class);
                intent.putExtra("link", "https://www.deepl.com/");
                setActivity.startActivity(intent);
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) obj;
                int i3 = DatePageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(datePage, "this$0");
                datePage.onBloodSugarClick(false);
                return;
        }
    }
}
