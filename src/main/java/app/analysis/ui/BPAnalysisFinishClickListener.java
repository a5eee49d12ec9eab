/*
 * Closes the held BPAnalysisActivity on click, after a non-null check that throws if the listener
 * was created without an activity.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity;

public final class BPAnalysisFinishClickListener implements View.OnClickListener {
    public final BPAnalysisActivity activity;

    public BPAnalysisFinishClickListener(BPAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(activity, "");
        activity.finish();
    }
}
