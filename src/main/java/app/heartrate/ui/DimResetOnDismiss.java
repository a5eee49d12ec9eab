/*
 * Undoes the window dimming that BpClickListener applies when it shows the blood pressure time
 * popup, and runs on every dismissal of that popup, whether by cancel or by confirm.
 */
package app.heartrate.ui;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.bp.BprActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DimResetOnDismiss implements PopupWindow.OnDismissListener {

    public final BprActivity activity;;

    public DimResetOnDismiss(BprActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Window window = activity.getWindow();
        // FLAG_DIM_BEHIND is cleared, and alpha goes back to 1.0.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f;
        // The attributes must be written back with setAttributes, because changing the fetched
        // object alone does not update the window.
        window.setAttributes(layoutParams);
    }
}
