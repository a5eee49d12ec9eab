package app.heartrate.hrm;

import android.view.View;

import app.heartrate.databinding.StepBinding;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

/**
 * Calls nextStep with false for the held binding. ToggleClickListener makes the same call with
 * true.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final HrmActivity activity;
    public final StepBinding binding;

    public ApplyClickListener(HrmActivity activity, StepBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HrmActivity activity = this.activity;
        StepBinding binding = this.binding;
        activity.nextStep(binding, false);
    }
}
