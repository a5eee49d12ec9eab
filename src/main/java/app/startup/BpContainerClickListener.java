package app.startup;

import android.view.View;

import com.r.h.hr.heartrate.activity.l.LgActivity;

import app.dialog.ChoiceDialog;
import app.dialog.EventCallback;

// kind 0: the language page's confirm button goes on (through the language ad when one may show);
// otherwise dismisses the choice dialog and tells its host to go on to blood pressure.
public final class BpContainerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((LgActivity) this.target).showLanguageAdThenNext();
        } else {
            ChoiceDialog dialog = (ChoiceDialog) this.target;
            dialog.dismissAllowingStateLoss();
            EventCallback callback = dialog.listener;
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    public BpContainerClickListener(LgActivity activity) {
        this(activity, 0);
    }

    public BpContainerClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
