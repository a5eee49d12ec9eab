/*
 * Closes a NoticeDialog and tells its host nothing; target must be that dialog, since every click
 * casts it.
 */
package app.listener;

import android.view.View;

import app.dialog.NoticeDialog;

// Stays on the page: dismisses the notice dialog only.
public final class NoticeCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * dismissAllowingStateLoss still works after the host's state is saved, where a plain dismiss
     * would throw.
     */
    @Override
    public final void onClick(View view) {
        ((NoticeDialog) this.target).dismissAllowingStateLoss();
    }

    public NoticeCancelClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
