/*
 * Handles a click on BGAnalysisActivity by logging "date_bs_page_add" with an empty bundle and
 * then starting BgrActivity, so the event is recorded before the new screen opens.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;

public final class BGAnalysisOpenClickListener implements View.OnClickListener {
    public final BGAnalysisActivity activity;

    public BGAnalysisOpenClickListener(BGAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws before anything is logged if the listener was built with a null activity.
        Intrinsics.checkNotNull(activity, "");
        EventLogger.forEvent("date_bs_page_add").logEvent(new Bundle(), "date_bs_page_add");
        activity.startActivity(new Intent(activity, BgrActivity.class));
    }
}
