/*
 * Routes one click handler to three unrelated targets, chosen by the integer type given at
 * construction. Type 0 turns off the rest selection in the heart-rate analysis view model. Type 1
 * asks the measurement result screen to confirm save or exit. Any other type dismisses a record
 * dialog and reports its request code to the dialog's listener. The target is cast on each click,
 * so a type paired with the wrong target throws ClassCastException at click time.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.view.View;

import app.dialog.DialogCallback;
import app.dialog.RecordDialog;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HRAnalysisActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                Intrinsics.checkNotNull(hRAnalysisActivity, "");
                hRAnalysisActivity.getViewModel().selectRest(false);
                return;
            case 1:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                Intrinsics.checkNotNull(hrmResultActivity, "");
                hrmResultActivity.confirmSaveOrExit();
                return;
            default:
                RecordDialog recordDialog = (RecordDialog) this.target;
                Intrinsics.checkNotNull(recordDialog, "");
                // Dismissal comes first and is allowed even after the activity state was saved, so
                // the listener runs while the dialog is already going away.
                recordDialog.dismissAllowingStateLoss();
                DialogCallback dialogCallback = recordDialog.listener;
                if (dialogCallback != null) {
                    BaseBundle arguments = recordDialog.getArguments();
                    // Falls back to -1 when the dialog was shown without an arguments bundle.
                    dialogCallback.onItemSelected(arguments != null ? arguments.getInt("request_code") : -1);
                    return;
                }
                return;
        }
    }
}
