/*
 * Closes a NoticeDialog and then reports the dialog's request code to its ResultListener, with
 * null as the second value.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.dialog.NoticeDialog;
import app.dialog.ResultListener;

// Leaves without saving: dismisses the notice dialog and hands its host the request code.
public final class NoticeExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // target must be a NoticeDialog, or the cast throws ClassCastException.
        NoticeDialog dialog = (NoticeDialog) this.target;
        dialog.dismissAllowingStateLoss();
        ResultListener listener = dialog.listener;
        // With no listener the click only dismisses. With no arguments the code is -1, and with
        // arguments lacking request_code, Bundle.getInt gives 0.
        if (listener != null) {
            Bundle arguments = dialog.getArguments();
            listener.onResult(arguments != null ? arguments.getInt("request_code") : -1, null);
        }
    }

    public NoticeExitClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
