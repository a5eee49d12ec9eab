package app.heartrate.hrm;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

public final class DismissWindowListener implements PopupWindow.OnDismissListener {
    public final HrmActivity activity;

    public DismissWindowListener(HrmActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Restore full window opacity once the popup closes
        Window window = activity.getWindow();
        // Clears window flag 2 and resets alpha to 1.0. setAttributes is required because editing
        // the returned params alone does not apply them.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
    }
}
