/*
 * Dismiss hook for a popup on BgrActivity that adds FLAG_DIM_BEHIND to the activity window and
 * sets the window alpha to 1.0, where PopupDismissListener clears that flag instead.
 */
package app.bg.activity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

// Restores full window opacity when the popup is dismissed.
public final class WindowDismissListener implements PopupWindow.OnDismissListener {
    public final BgrActivity activity;

    @Override
    public final void onDismiss() {
        Activity activity = this.activity;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0F;
        // The alpha change takes effect only once the edited attributes go back through
        // setAttributes.
        window.setAttributes(attributes);
    }

    public WindowDismissListener(BgrActivity bgrActivity) {
        this.activity = bgrActivity;
    }
}
