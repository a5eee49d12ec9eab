/*
 * One click handler serving two targets, chosen by kind: a PopupWindow for 0 and a ChoiceDialog
 * for any other value. The target is cast on each click, so a mismatched pair fails there with
 * ClassCastException.
 */
package app.bg.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import app.dialog.ChoiceDialog;
import app.dialog.EventCallback;

// kind 0: dismisses a popup window; otherwise dismisses the choice dialog and notifies its callback.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            PopupWindow popup = (PopupWindow) this.target;
            popup.dismiss();
        } else {
            ChoiceDialog dialog = (ChoiceDialog) this.target;
            dialog.dismissAllowingStateLoss();
            EventCallback callback = dialog.listener;
            // With no callback set, the dialog still closes, but nothing is told of the cancel.
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
