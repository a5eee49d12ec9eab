package app.analysis.ui;

import intrinsics.KotlinIntrinsics;
import tracking.ScopeHolder;
import app.dialog.PermissionDialog;
import app.startup2.AnalysisTarget;
import app.tba.EventTracker;
import permissions.PermissionUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.impl.HHvWR_2;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class HeartRateResultClickListener implements View.OnClickListener {
    public final int type;
    public final AnalysisTarget target;

    public HeartRateResultClickListener(AnalysisTarget analysisTarget, int i) {
        this.type = i;
        this.target = analysisTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DateRangeActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                int i = HRAnalysisActivity.INITIAL_INDEX;
                KotlinIntrinsics.checkNotNull(hRAnalysisActivity, "");
                ScopeHolder scopeHolder = EventTracker.trackingScope;
                HHvWR_2.WWR("date_heart_page_his").rR(new Bundle(), "date_heart_page_his");
                hRAnalysisActivity.openRecordFragment("hr_fragment");
                return;
            default:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                int i2 = HrmResultActivity.DEFAULT_CODE;
                KotlinIntrinsics.checkNotNull(hrmResultActivity, "");
                if (PermissionUtils.hasPermission(hrmResultActivity, "android.permission.CAMERA")) {
                    hrmResultActivity.openHrmActivity();
                    return;
                }
                Fragment fragment = hrmResultActivity.adLoader;
                if (!(fragment != null && fragment.isAdded())) {
                    PermissionDialog permissionDialog = new PermissionDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("request_code", 129);
                    permissionDialog.setArguments(bundle);
                    hrmResultActivity.adLoader = permissionDialog;
                    permissionDialog.show(hrmResultActivity.getSupportFragmentManager(), "");
                    return;
                }
                return;
        }
    }
}
