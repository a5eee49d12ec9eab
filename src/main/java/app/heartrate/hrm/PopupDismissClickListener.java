/*
 * Closes the held PopupWindow on any click and ignores the clicked view.
 */
package app.heartrate.hrm;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupDismissClickListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissing also runs the popup's OnDismissListener, if one is set.
        popup.dismiss();
    }
}
