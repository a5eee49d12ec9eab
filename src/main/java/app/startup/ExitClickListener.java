package app.startup;

import android.os.Bundle;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.dialog.ResultListener;

// Confirms the confirm dialog: dismisses it and hands its host the request code with the id of
// the record to replace (-1 when the arguments carry none).
public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = (ConfirmDialog) this.target;
        dialog.dismissAllowingStateLoss();
        ResultListener listener = dialog.listener;
        if (listener != null) {
            Bundle arguments = dialog.getArguments();
            listener.onResult(arguments != null ? arguments.getInt("request_code") : -1,
                    arguments != null ? arguments.getLong("replace_id", -1L) : -1L);
        }
    }

    public ExitClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
