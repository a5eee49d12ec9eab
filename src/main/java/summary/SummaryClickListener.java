package summary;

import android.view.View;

import analytics.Analytics;
import app.ui.fragment.GuideFragment;
import analytics.EventLogger;
import home.HomeListener;

/**
 * The home tab's blood-pressure card: logs the click and asks the host for the blood-pressure
 * record, as BpHomeClickListener does for the glucose card.
 */
public final class SummaryClickListener implements View.OnClickListener {
    public final GuideFragment fragment;
    public final int kind;

    public SummaryClickListener(GuideFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(EventLogger.forEvent("home_bp_click"), "home_bp_click");
        HomeListener homeListener = fragment.listener;
        if (homeListener != null) {
            homeListener.onBpClick();
        }
    }
}
