package app.heartrate.hrm;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ads.AdManager;
import ads.InterstitialManager;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;
import onboarding.NewUserFlags;
import referrer.ReferrerCheck;

public final class ResultDismissListener implements PopupWindow.OnDismissListener {
    public final HrmActivity activity;

    public ResultDismissListener(HrmActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
        // Window opacity is restored before either branch. New users under a skip-ads policy
        // continue at once.
        if (NewUserFlags.newUserHr && ReferrerCheck.isOrganic()) {
            activity.getViewModel().showLoading();
        } else {
            // Show the interstitial if one is ready, otherwise load one and move on
            boolean newUser = NewUserFlags.newUserHr;
            String newUserPlacement = "int_newuser_result";
            // New users get the int_newuser_result placement and others get int_result, for both
            // tracking and showing.
            String placement = newUser ? "int_newuser_result" : "int_result";
            AdManager.logAdChance(placement);
            // When an ad is shown, showLoading is not called here. Only the not-ready path
            // loads one and continues directly.
            if (InterstitialManager.isCacheValid()) {
                InterstitialManager.showInterstitial(activity, !NewUserFlags.newUserHr ? "int_result" : newUserPlacement);
            } else {
                InterstitialManager.loadAds(activity);
                activity.getViewModel().showLoading();
            }
        }
    }
}
