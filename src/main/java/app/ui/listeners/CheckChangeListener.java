/*
 * Enables the bound check item's action button whenever the observed compound button is checked,
 * and disables it when unchecked.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.heartrate.databinding.CheckItemBinding;

import com.r.h.hr.heartrate.activity.s.SActivity;

public final class CheckChangeListener   implements CompoundButton.OnCheckedChangeListener {
    public final CheckItemBinding binding;

    public CheckChangeListener(CheckItemBinding checkItemBinding) {
        this.binding = checkItemBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckItemBinding checkItemBinding = this.binding;
        // The state is copied straight across, so unchecking disables the button again; no other
        // condition is consulted.
        checkItemBinding.actionButton.setEnabled(isChecked);
    }
}
