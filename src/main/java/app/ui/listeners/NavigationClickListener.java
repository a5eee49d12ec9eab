package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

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

    public NavigationClickListener(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.owner;
        // caseId 0 expects owner to be a SetActivity, and any other value expects a
        // RecommendFragment. A mismatched owner throws ClassCastException at the cast.
        switch (i) {
            case 0:
                Context setActivity = (SetActivity) obj;
                int i2 = SetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(setActivity, "this$0");
                setActivity.startActivity(new Intent(setActivity, AActivity.class));
                return;
            default:
                Fragment fragment = (RecommendFragment) obj;
                int i3 = RecommendFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity() is null while the fragment is detached. In that case the click
                // does nothing.
                Context activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SetActivity.class));
                    return;
                }
                return;
        }
    }
}
