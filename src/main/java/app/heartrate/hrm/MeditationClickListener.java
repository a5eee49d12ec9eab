/*
 * Click listener bound to one HrmActivity and StatusBinding pair; it ignores which view was
 * clicked.
 */
package app.heartrate.hrm;

import android.view.View;

import app.heartrate.databinding.StatusBinding;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

public final class MeditationClickListener implements View.OnClickListener {
    public final HrmActivity activity;
    public final StatusBinding binding;

    public MeditationClickListener(HrmActivity activity, StatusBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Status code 5 is fixed here; other listeners pass 3, 6 or 8 to selectStatus.
        activity.selectStatus(binding, 5);
    }
}
