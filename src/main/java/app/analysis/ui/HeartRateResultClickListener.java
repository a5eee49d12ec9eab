/*
 * Serves two click actions, picked by the type given at construction. Type 0 logs
 * "date_heart_page_his" and opens the "hr_fragment" record fragment on the heart-rate analysis
 * screen. Any other type starts a new measurement from the result screen. That path first checks
 * the camera permission. If it is granted, the measuring activity opens directly; otherwise a
 * permission dialog with request code 129 is shown and kept on the activity, so repeated clicks
 * while it is attached do not stack more dialogs.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.PermissionDialog;
import base.BaseActivity;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class HeartRateResultClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity target;

    public HeartRateResultClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DateRangeActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                Intrinsics.checkNotNull(hRAnalysisActivity, "");
                EventLogger.forEvent("date_heart_page_his").logEvent(new Bundle(), "date_heart_page_his");
                hRAnalysisActivity.openRecordFragment("hr_fragment");
                return;
            default:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                Intrinsics.checkNotNull(hrmResultActivity, "");
                // Only PERMISSION_GRANTED opens the measurement, so a denied permission and one
                // never asked for both lead to the dialog.
                if (ContextCompat.checkSelfPermission(hrmResultActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    hrmResultActivity.openHrmActivity();
                    return;
                }
                Fragment fragment = hrmResultActivity.permissionDialog;
                // A new dialog is built when none exists yet or the previous one is no longer
                // added to a fragment manager, for example after it was dismissed.
                if (!(fragment != null && fragment.isAdded())) {
                    PermissionDialog permissionDialog = new PermissionDialog();
                    Bundle bundle = new Bundle();
                    // Stored under "request_code", the same key ActionClickListener reads back
                    // from a dialog's arguments.
                    bundle.putInt("request_code", 129);
                    permissionDialog.setArguments(bundle);
                    hrmResultActivity.permissionDialog = permissionDialog;
                    permissionDialog.show(hrmResultActivity.getSupportFragmentManager(), "");
                    return;
                }
                return;
        }
    }
}
