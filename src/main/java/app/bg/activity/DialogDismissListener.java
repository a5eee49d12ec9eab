/*
 * Same kind-plus-target pattern as the other click listeners here, but the dialog branch only
 * closes the ConfirmDialog and notifies nothing.
 */
package app.bg.activity;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import app.dialog.ConfirmDialog;

// kind 0: dismisses a popup window; otherwise dismisses the confirm dialog.
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            PopupWindow popup = (PopupWindow) this.target;
            popup.dismiss();
        } else {
            DialogFragment dialog = (ConfirmDialog) this.target;
            // State-loss dismissal lets the click close the dialog even after the host has saved
            // its instance state.
            dialog.dismissAllowingStateLoss();
        }
    }

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
