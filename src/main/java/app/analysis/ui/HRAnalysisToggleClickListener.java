package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;

public final class HRAnalysisToggleClickListener implements View.OnClickListener {
    public final HRAnalysisActivity activity;

    public HRAnalysisToggleClickListener(HRAnalysisActivity hRAnalysisActivity) {
        this.activity = hRAnalysisActivity;
    }

    @Override
    public final void onClick(View view) {
        HRAnalysisActivity hRAnalysisActivity = this.activity;
        Intrinsics.checkNotNull(hRAnalysisActivity, "");
        hRAnalysisActivity.getViewModel().selectRest(true);
    }
}
