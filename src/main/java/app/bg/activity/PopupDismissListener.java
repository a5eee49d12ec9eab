/*
 * Dismiss hook for a popup on BgrActivity that clears FLAG_DIM_BEHIND from the activity window and
 * sets the window alpha back to 1.0.
 */
package app.bg.activity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

// Restores full window opacity when the popup is dismissed.
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BgrActivity activity;

    @Override
    public final void onDismiss() {
        Activity activity = this.activity;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0F;
        // The edited attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(attributes);
    }

    public PopupDismissListener(BgrActivity bgrActivity) {
        this.activity = bgrActivity;
    }
}
