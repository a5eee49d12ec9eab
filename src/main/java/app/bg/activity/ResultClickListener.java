/*
 * Two unrelated click actions share this class, picked by kind, and each casts the one
 * BaseActivity owner to its own screen. On the result screen, the task from deleteRecordTask runs
 * on the IO dispatcher in the activity's lifecycle scope, so it is cancelled if that activity is
 * destroyed. On MActivity, the dialog it shows is kept in the activity's cardDialog field.
 */
package app.bg.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity;
import com.r.h.hr.heartrate.activity.m.MActivity;

import analytics.Analytics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ChoiceDialog;
import kotlinx.coroutines.Dispatchers;
import app.health.GlucoseRecord;
import androidx.lifecycle.LifecycleOwnerKt;
import base.BaseActivity;

// kind 0: on the result screen, finishes when there is no record, else launches the record task;
// otherwise logs the card tab click and shows the choice dialog if it is not already added.
public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            BgrResultActivity activity = (BgrResultActivity) this.owner;
            GlucoseRecord record = activity.bgRecord;
            // With no record there is nothing to act on, so the screen just closes.
            if (record == null) {
                activity.finish();
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, DeleteRecordContinuationKt.deleteRecordTask(record, activity));
            }
        } else {
            MActivity activity = (MActivity) this.owner;
            Analytics.logEvent(EventLogger.forEvent("tab_card_click"), "tab_card_click");
            Fragment cardDialog = activity.cardDialog;
            // The isAdded check stops a second tap from stacking another dialog while the first is
            // attached; a dismissed one is replaced by a new instance.
            if (cardDialog == null || !cardDialog.isAdded()) {
                ChoiceDialog dialog = new ChoiceDialog();
                activity.cardDialog = dialog;
                dialog.show(activity.getSupportFragmentManager(), "IA");
            }
        }
    }

    public ResultClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
