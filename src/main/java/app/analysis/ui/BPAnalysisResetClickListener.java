package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity;

public final class BPAnalysisResetClickListener implements View.OnClickListener {
    public final BPAnalysisActivity activity;

    public BPAnalysisResetClickListener(BPAnalysisActivity bPAnalysisActivity) {
        this.activity = bPAnalysisActivity;
    }

    @Override
    public final void onClick(View view) {
        BPAnalysisActivity bPAnalysisActivity = this.activity;
        Intrinsics.checkNotNull(bPAnalysisActivity, "");
        bPAnalysisActivity.getViewModel().changeStatistic(-1);
    }
}
