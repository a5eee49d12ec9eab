/*
 * Click handler chosen by caseId: 0 opens WActivity from the owning SetActivity with a fixed link
 * extra, and any other value calls onBloodSugarClick(false) on the owning DatePageFragment.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.h.hr.heartrate.activity.s.SetActivity;
import com.r.h.hr.heartrate.activity.w.WActivity;

import date.ui.DatePageFragment;

public final class OpenWebClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    /**
     * owner must be a SetActivity when caseId is 0 and a DatePageFragment otherwise, or the cast
     * in onClick throws.
     */
    public OpenWebClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Context setActivity = (SetActivity) owner;
                Intent intent = new Intent(setActivity, WActivity.class);
                // The target address travels as a string extra under the key "link".
                intent.putExtra("link", "https://www.deepl.com/");
                setActivity.startActivity(intent);
                return;
            default:
                DatePageFragment datePage = (DatePageFragment) owner;
                datePage.onBloodSugarClick(false);
                return;
        }
    }
}
