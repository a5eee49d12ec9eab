/*
 * Routes one click handler to three unrelated actions, chosen by the kind given at construction,
 * and casts the owner to the type that kind expects. Kind 0 asks a BgrActivity to handle a back
 * request. Kind 1 logs a save event and starts saving the heart-rate result off the main thread.
 * Every other kind dismisses a DurationDialog.
 */
package app.bg.activity;

import app.heartrate.hrm.SaveRecordCoroutineKt;

import android.os.Bundle;
import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DurationDialog;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import logging.AppLog;
import onboarding.NewUserFlags;

public final class BackClickListener
        implements View.OnClickListener {

    /**
     * Picks the branch in onClick; the owner passed with it must be of the type that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public BackClickListener(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                BgrActivity activity =
                        (BgrActivity)owner;
                activity.onBackRequested();
                return;
            }

            case 1: {
                HrmResultActivity activity2 =
                        (HrmResultActivity)owner;

                String eventName = "page_rate_save_click";

                // New users get a different event name, so the same save tap is counted under
                // start_page_rate_save instead of page_rate_save_click.
                if (NewUserFlags.newUserHr) {
                    eventName = "start_page_rate_save";
                }
                String debugMsg = "event track: event=" + eventName;
                AppLog.log(debugMsg);

                Bundle emptyBundle = new Bundle();
                EventLogger.forEvent(eventName).logEvent(emptyBundle, eventName);

                // Saving runs on the IO dispatcher inside the activity's lifecycle scope, so the
                // work leaves the main thread and is cancelled if that lifecycle is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity2),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        SaveRecordCoroutineKt.saveRecordTask(activity2));
                return;
            }

            default: {
                DurationDialog dialog =
                        (DurationDialog)owner;
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
