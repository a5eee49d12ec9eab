/*
 * Handles two clicks chosen by type. Type 0 opens the date range picker on the heart-rate analysis
 * screen, seeded with the view model's current start and end dates. Any other type deletes the
 * record shown on the result screen. It logs "page_rate_delete_click", then finishes the screen at
 * once when no record is loaded. Otherwise it launches the delete task as a coroutine on the main
 * dispatcher in the activity's lifecycle scope, which cancels the work if the activity is
 * destroyed first.
 */
package app.analysis.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import app.health.HeartRateRecord;
import app.heartrate.hrm.DeleteRecordCoroutineKt;
import base.BaseActivity;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity target;

    public ResultClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HRAnalysisActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                Intrinsics.checkNotNull(hRAnalysisActivity, "");
                hRAnalysisActivity.showDateRangePicker(hRAnalysisActivity.getViewModel().getStartDate(), hRAnalysisActivity.getViewModel().getEndDate());
                return;
            default:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                Intrinsics.checkNotNull(hrmResultActivity, "");
                Analytics.logEvent(EventLogger.forEvent("page_rate_delete_click"), "page_rate_delete_click");
                HeartRateRecord heartRateRecord = hrmResultActivity.record;
                // With no record loaded there is nothing to delete, so the screen just closes.
                if (heartRateRecord == null) {
                    hrmResultActivity.finish();
                    return;
                } else {
                    // The screen is not finished on this branch; anything after the deletion is up
                    // to the task returned by deleteRecordTask.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(hrmResultActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, DeleteRecordCoroutineKt.deleteRecordTask(heartRateRecord, hrmResultActivity));
                    return;
                }
        }
    }
}
