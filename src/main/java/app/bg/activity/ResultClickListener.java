package app.bg.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.impl.HHvWR_2;
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity;
import com.r.h.hr.heartrate.activity.m.MActivity;

import analytics.Analytics;
import coroutines.CoroutineBuilders;
import app.dialog.ChoiceDialog;
import dispatch.AppDispatchers;
import app.health.GlucoseRecord;
import holders.ScopeHolder;
import lang.UnitValue;
import runtime.KotlinIntrinsics;
import scopes.CoroutineIntrinsics;
import startup.StartupHost;
import app.tba.EventTracker;

// kind 0: on the result screen, finishes when there is no record, else launches the record task;
// otherwise logs the card tab click and shows the choice dialog if it is not already added.
public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final StartupHost owner;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            // Kind 0 needs a BgrResultActivity owner; other kinds need an MActivity.
            BgrResultActivity activity = (BgrResultActivity) this.owner;
            int stable = BgrResultActivity.STABLE;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            GlucoseRecord record = activity.bgRecord;
            // With no record there is nothing to act on, so the screen just closes.
            if (record == null) {
                UnitValue unit = UnitValue.INSTANCE;
                activity.finish();
            } else {
                // The task runs on the background dispatcher inside the activity's lifecycle
                // scope.
                CoroutineBuilders.launch(CoroutineIntrinsics.lifecycleScope(activity), AppDispatchers.BACKGROUND, new DeleteRecordContinuation(record, activity, null), 2);
            }
        } else {
            MActivity activity = (MActivity) this.owner;
            int stable = MActivity.STABLE;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            ScopeHolder scope = EventTracker.scope;
            Analytics.logEvent(HHvWR_2.WWR("tab_card_click"), "tab_card_click");
            Fragment cardDialog = activity.cardDialog;
            // Prevents a second dialog from being shown while the previous one is still attached.
            if (cardDialog == null || !cardDialog.isAdded()) {
                ChoiceDialog dialog = new ChoiceDialog();
                // Stored before show, so the next click sees it and the isAdded check applies.
                activity.cardDialog = dialog;
                dialog.show(activity.getSupportFragmentManager(), "IA");
            }
        }
    }

    public ResultClickListener(StartupHost startupHost, int i) {
        this.kind = i;
        this.owner = startupHost;
    }
}
