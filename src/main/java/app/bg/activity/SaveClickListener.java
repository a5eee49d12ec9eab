/*
 * Three-way click handler in which kind picks the target type: BgrActivity, IActivity or
 * PermissionDialog. The save path logs an analytics event and then hands the record to the task
 * from saveRecordTask, which runs on the IO dispatcher in the activity's lifecycle scope, so the
 * click returns at once.
 */
package app.bg.activity;

import android.app.Activity;
import android.os.BaseBundle;
import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;
import com.r.h.hr.heartrate.activity.i.IActivity;

import analytics.Analytics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.PermissionDialog;
import app.dialog.ResultListener;
import kotlinx.coroutines.Dispatchers;
import app.health.GlucoseRecord;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

// kind 0: logs the save click and launches saving of the record;
// kind 1: finishes IActivity; otherwise dismisses the permission dialog and reports its request code.
public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (kind==0) {
            BgrActivity activity = (BgrActivity) this.target;
            Analytics.logEvent(EventLogger.forEvent("page_bg_save_click"), "page_bg_save_click");
            GlucoseRecord record = activity.bgRecord;
            // The event is already logged at this point, so a click without a record still counts
            // before the uninitialized-property error is thrown.
            if (record == null) {
                Intrinsics.throwUninitializedProperty("bgRecord");
                throw null;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, SaveRecordCoroutineKt.saveRecordTask(activity, record));
        } else if (kind==1) {
            Activity activity = (IActivity) this.target;
            activity.finish();
        } else {
            PermissionDialog dialog = (PermissionDialog) this.target;
            dialog.dismissAllowingStateLoss();
            ResultListener listener = dialog.listener;
            if (listener != null) {
                BaseBundle arguments = dialog.getArguments();
                // The listener gets the request_code from the dialog arguments, or -1 when there
                // are none, with null as its second argument.
                listener.onResult(arguments != null ? arguments.getInt("request_code") : -1, null);
            }
        }
    }

    public SaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
