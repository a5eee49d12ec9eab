package app.heartrate.hrm;

import android.view.View;

import app.heartrate.databinding.StepBinding;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

/**
 * Calls nextStep with false for the held binding. NextStepClickListener makes the same call with
 * true.
 */
public final class SkipStepClickListener implements View.OnClickListener {
    public final HrmActivity activity;
    public final StepBinding binding;

    public SkipStepClickListener(HrmActivity activity, StepBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.nextStep(binding, false);
    }
}
