/*
 * Mirror of the mg toggle for the mmol unit on BgrActivity, with the same kind-plus-target
 * pattern. Any other kind closes a DetectDialog and passes a request code to its DialogCallback.
 */
package app.bg.activity;

import android.os.BaseBundle;
import android.view.View;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import app.dialog.DetectDialog;
import app.dialog.DialogCallback;
import app.health.GlucoseRecord;
import kotlin.jvm.internal.Intrinsics;

// kind 0: switches the record to mmol unless it already uses it;
// otherwise dismisses the detect dialog and reports its request code.
public final class MmolUnitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            BgrActivity activity = (BgrActivity) this.target;
            GlucoseRecord record = activity.bgRecord;
            if (record == null) {
                Intrinsics.throwUninitializedProperty("bgRecord");
                throw null;
            }
            String unit = record.unit;
            GlucoseUnit mmol = GlucoseUnit.MMOL;
            // Only the exact text "mmol" skips the switch; "mg" or any other value leads to
            // applyUnit.
            if (!Intrinsics.areEqual(unit, "mmol")) {
                activity.applyUnit(mmol);
            }
        } else {
            DetectDialog dialog = (DetectDialog) this.target;
            dialog.dismissAllowingStateLoss();
            DialogCallback callback = dialog.listener;
            if (callback != null) {
                BaseBundle arguments = dialog.getArguments();
                // The code is read from the dialog arguments under request_code. With no arguments
                // it is -1, and a bundle without that key gives getInt's default of 0.
                callback.onItemSelected(arguments != null ? arguments.getInt("request_code") : -1);
            }
        }
    }

    public MmolUnitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
