/*
 * Click listener that, whatever view was clicked, has the activity select gender code 4 for the
 * held GenderBinding.
 */
package app.heartrate.hrm;

import android.view.View;

import app.heartrate.databinding.GenderBinding;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

public final class OtherGenderClickListener implements View.OnClickListener {
    public final HrmActivity activity;
    public final GenderBinding binding;

    /**
     * Both references are kept for the listener's lifetime, so the click acts on the binding given
     * here.
     */
    public OtherGenderClickListener(HrmActivity activity, GenderBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.selectGender(binding, 4);
    }
}
