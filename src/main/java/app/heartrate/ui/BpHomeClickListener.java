/*
 * Handles two clicks chosen by action code. Code 0 asks a BprActivity to handle a back request.
 * Any other code logs a home_bg_click analytics event from a GuideFragment and then notifies its
 * HomeListener.
 */
package app.heartrate.ui;

import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.bp.BprActivity;

import app.ui.fragment.GuideFragment;

import analytics.Analytics;



import home.HomeListener;

import kotlin.jvm.internal.Intrinsics;

public final class BpHomeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BpHomeClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BprActivity activity = (BprActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackRequested();
                return;
            default:
                GuideFragment guideFragment = (GuideFragment) target;
                Intrinsics.checkNotNullParameter(guideFragment, "this$0");
                // The event is logged even when no listener is attached.
                Analytics.logEvent(EventLogger.forEvent("home_bg_click"), "home_bg_click");
                HomeListener homeListener = guideFragment.listener;
                // A null listener is skipped rather than treated as an error.
                if (homeListener != null) {
                    homeListener.onBgClick();
                }
        }
    }
}
