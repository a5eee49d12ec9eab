package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity;

/**
 * Steps the shown value of the selected period one down: from the highest to the average, from the
 * average to the lowest.
 */
public final class BPAnalysisStepDownClickListener implements View.OnClickListener {
    public final BPAnalysisActivity activity;

    public BPAnalysisStepDownClickListener(BPAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(activity, "");
        activity.getViewModel().changeStatistic(-1);
    }
}
