/*
 * Click handler that opens another activity, chosen by caseId: with 0 the owning SetActivity
 * starts AActivity, and with any other value the owning RecommendFragment's host activity starts
 * SetActivity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.heartrate.recommend.RecommendFragment;

import com.r.h.hr.heartrate.activity.a.AActivity;
import com.r.h.hr.heartrate.activity.s.SetActivity;

public final class NavigationClickListener  implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    /**
     * owner must be a SetActivity for caseId 0 and a RecommendFragment otherwise; a mismatch makes
     * the cast in onClick throw ClassCastException.
     */
    public NavigationClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Context setActivity = (SetActivity) owner;
                setActivity.startActivity(new Intent(setActivity, AActivity.class));
                return;
            default:
                Fragment fragment = (RecommendFragment) owner;
                Context activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached; the click is then
                // ignored.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SetActivity.class));
                    return;
                }
                return;
        }
    }
}
