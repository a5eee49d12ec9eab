/*
 * Handles three clicks chosen by action code, with target cast to match. Code 0 dismisses a
 * PopupWindow, and code 1 opens WActivity from SetActivity with a link extra. Any other code calls
 * onBloodPressureClick(true) on a DatePageFragment.
 */
package app.heartrate.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.r.h.hr.heartrate.activity.bp.BprActivity;
import com.r.h.hr.heartrate.activity.s.SetActivity;
import com.r.h.hr.heartrate.activity.w.WActivity;

import date.ui.DatePageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // BpClickListener uses this branch for the picker popup's cancel button, which closes
            // the popup without touching the record.
            case 0:
                PopupWindow popup = (PopupWindow) target;
                Intrinsics.checkNotNullParameter(popup, "$this_apply");
                popup.dismiss();
                return;
            case 1:
                SetActivity activity= (SetActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, WActivity.class);
                // The target page goes in the link extra, the same key BpClickListener uses when
                // it opens WActivity.
                intent.putExtra("link", "https://policies.example/privacy");
                activity.startActivity(intent);
                return;
            default:
                DatePageFragment datePageFragment= (DatePageFragment) target;
                Intrinsics.checkNotNullParameter(datePageFragment, "this$0");
                datePageFragment.onBloodPressureClick(true);
        }
    }
}
