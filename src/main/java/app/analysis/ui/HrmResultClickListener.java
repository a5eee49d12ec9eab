/*
 * Handles two clicks chosen by type. Type 0 logs "date_heart_page_add" and starts HrmActivity from
 * the heart-rate analysis screen. Any other type tries to unlock the result screen's details
 * behind the interstitial placement "hr_unlockreview_int". After logging the click and the ad
 * chance, it shows a valid cached ad if there is one. If ads are blocked, it binds the evaluations
 * directly. Otherwise it starts loading ads and shows a short wait prompt, and this click does
 * nothing more.
 */
package app.analysis.ui;

import kotlin.jvm.internal.Intrinsics;
import base.BaseActivity;
import analytics.Analytics;
import ads.AdManager;
import ads.InterstitialAdManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import analytics.EventLogger;
import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;

public final class HrmResultClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity target;

    public HrmResultClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HRAnalysisActivity hRAnalysisActivity = (HRAnalysisActivity) this.target;
                Intrinsics.checkNotNull(hRAnalysisActivity, "");
                EventLogger.forEvent("date_heart_page_add").logEvent(new Bundle(), "date_heart_page_add");
                hRAnalysisActivity.startActivity(new Intent(hRAnalysisActivity, HrmActivity.class));
                return;
            default:
                HrmResultActivity hrmResultActivity = (HrmResultActivity) this.target;
                Intrinsics.checkNotNull(hrmResultActivity, "");
                Analytics.logEvent(EventLogger.forEvent("page_rate_Details_click"), "page_rate_Details_click");
                // The ad chance is recorded on every click of this path, whether or not an ad ends
                // up shown.
                AdManager.logAdChance("hr_unlockreview_int");
                if (InterstitialAdManager.INSTANCE.hasValidCachedAd()) {
                    InterstitialAdManager.INSTANCE.showAd(hrmResultActivity, "hr_unlockreview_int");
                    return;
                } else if (AdManager.INSTANCE.isAdBlocked()) {
                    hrmResultActivity.bindActionEvaluations();
                    return;
                } else {
                    // Loading is started here, but this click shows nothing beyond the toast.
                    InterstitialAdManager.INSTANCE.loadAds(hrmResultActivity);
                    Toast.makeText(hrmResultActivity, R.string.measure_unlock_wait_prompt, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
