/*
 * When a popup window is dismissed, restores the holding activity's window to full opacity. It
 * sets the alpha attribute to 1.0 and re-applies the attributes, because a changed LayoutParams
 * copy has no effect until setAttributes is called.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DateRangeActivity activity;

    public PopupDismissListener(DateRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Intrinsics.checkNotNull(activity, "");
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
    }
}
