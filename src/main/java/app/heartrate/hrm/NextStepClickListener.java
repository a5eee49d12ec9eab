package app.heartrate.hrm;

import android.view.View;

import app.heartrate.databinding.StepBinding;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

/**
 * Calls nextStep with true for the held binding. SkipStepClickListener makes the same call with
 * false.
 */
public final class NextStepClickListener implements View.OnClickListener {
    public final HrmActivity activity;
    public final StepBinding binding;

    public NextStepClickListener(HrmActivity activity, StepBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.nextStep(binding, true);
    }
}
