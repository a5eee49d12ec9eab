package navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.r.h.hr.heartrate.activity.s.SetActivity;

/**
 * The date page's settings icon: opens the settings page, as the home tab's settings icon does.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public SettingsClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        Context activity = ((Fragment) owner).getActivity();
        // Detached from its activity, the fragment ignores the click.
        if (activity != null) {
            activity.startActivity(new Intent(activity, SetActivity.class));
        }
    }
}
