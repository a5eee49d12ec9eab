package app.analysis.ui;

import coroutinescope.CoroutineIntrinsics;
import coroutines.CoroutineBuilders;
import analytics.Analytics;
import intrinsics.KotlinIntrinsics;
import tracking.ScopeHolder;
import app.health.HeartRateRecord;
import app.heartrate.hrm.DeleteRecordCoroutine;
import app.startup2.AnalysisTarget;
import app.tba.EventTracker;
import kotlinunit.UnitValue;
import dispatch.AppDispatchers;

import android.view.View;

import com.applovin.impl.HHvWR_2;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int type;
    public final AnalysisTarget target;

    public ResultClickListener(AnalysisTarget analysisTarget, int i) {
        this.type = i;
        this.target = analysisTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HRAnalysisActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                int i = HRAnalysisActivity.INITIAL_INDEX;
                KotlinIntrinsics.checkNotNull(hRAnalysisActivity, "");
                hRAnalysisActivity.showRangePicker(hRAnalysisActivity.getViewModel().rangeStart, hRAnalysisActivity.getViewModel().rangeEnd);
                return;
            default:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                int i2 = HrmResultActivity.DEFAULT_CODE;
                KotlinIntrinsics.checkNotNull(hrmResultActivity, "");
                ScopeHolder scopeHolder = EventTracker.trackingScope;
                Analytics.logEvent(HHvWR_2.WWR("page_rate_delete_click"), "page_rate_delete_click");
                HeartRateRecord heartRateRecord = hrmResultActivity.record;
                if (heartRateRecord == null) {
                    UnitValue unitValue = UnitValue.INSTANCE;
                    hrmResultActivity.finish();
                    return;
                } else {
                    CoroutineBuilders.launch(CoroutineIntrinsics.scopeOf(hrmResultActivity), AppDispatchers.main, new DeleteRecordCoroutine(heartRateRecord, hrmResultActivity, null), 2);
                    return;
                }
        }
    }
}
