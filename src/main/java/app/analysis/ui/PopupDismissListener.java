package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DateRangeActivity activity;

    public PopupDismissListener(DateRangeActivity dateRangeActivity) {
        this.activity = dateRangeActivity;
    }

    @Override
    public final void onDismiss() {
        DateRangeActivity dateRangeActivity = this.activity;
        Intrinsics.checkNotNull(dateRangeActivity, "");
        Window window = dateRangeActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
    }
}
