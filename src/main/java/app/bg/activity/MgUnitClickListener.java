/*
 * Kind 0 serves as the mg toggle on BgrActivity, and any other kind closes an EvaluateDialog.
 * Because of the unit check, applyUnit runs only on a real change, so repeated taps on mg do
 * nothing.
 */
package app.bg.activity;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import app.dialog.EvaluateDialog;
import app.health.GlucoseRecord;
import kotlin.jvm.internal.Intrinsics;

// kind 0: switches the record to mg unless it already uses it;
// otherwise dismisses the evaluate dialog.
public final class MgUnitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.kind==0) {
            BgrActivity activity = (BgrActivity) this.target;
            GlucoseRecord record = activity.bgRecord;
            // bgRecord is a late-initialized property; a click before the activity sets it throws
            // Kotlin's uninitialized-property error.
            if (record == null) {
                Intrinsics.throwUninitializedProperty("bgRecord");
                throw null;
            }
            String unit = record.unit;
            GlucoseUnit mg = GlucoseUnit.MG;
            // The record's unit is compared with the literal text "mg", not with the enum, so any
            // other spelling counts as a change.
            if (!Intrinsics.areEqual(unit, "mg")) {
                activity.applyUnit(mg);
            }
        } else {
            DialogFragment dialog = (EvaluateDialog) this.target;
            dialog.dismissAllowingStateLoss();
        }
    }

    public MgUnitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
