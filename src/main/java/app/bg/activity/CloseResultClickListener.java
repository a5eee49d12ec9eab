/*
 * Shares one click handler between two screens, chosen by kind: kind 0 closes a BgrResultActivity,
 * and any other kind logs a tab_infor_click event and asks an MActivity to switch tabs.
 */
package app.bg.activity;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity;
import com.r.h.hr.heartrate.activity.m.MActivity;

public final class CloseResultClickListener implements View.OnClickListener {

    /**
     * The owner must match the branch's cast: a BgrResultActivity for 0 and an MActivity
     * otherwise.
     */
    public final int kind;
    public final BaseActivity owner;

    public CloseResultClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                BgrResultActivity activity2 =
                        (BgrResultActivity)this.owner;
                activity2.finish();
                return;
            }

            default: {
                MActivity activity =
                        (MActivity)owner;
                EventLogger.forEvent("tab_infor_click")
                        .logEvent(new Bundle(), "tab_infor_click");
                activity.navigateToTab(
                        2, true);
                return;
            }
        }
    }
}
