/*
 * Handles the start button of a check item: nothing happens until its check box is checked. Then
 * it either advances SActivity at once or goes through an interstitial ad first.
 */
package app.ui.listeners;

import android.view.View;

import ads.AdManager;
import ads.InterstitialManager;

import app.heartrate.databinding.CheckItemBinding;
import app.heartrate.defaults.PageDefaults;

import com.r.h.hr.heartrate.activity.s.SActivity;

import referrer.ReferrerCheck;

public final class StartAdClickListener  implements View.OnClickListener {
    public final SActivity activity;
    public final CheckItemBinding binding;

    public StartAdClickListener(CheckItemBinding checkItemBinding, SActivity sActivity) {
        this.binding = checkItemBinding;
        this.activity = sActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckItemBinding checkItemBinding = this.binding;
        SActivity sActivity = this.activity;
        if (checkItemBinding.checkBox.isChecked()) {
            // When ReferrerCheck.isOrganic() is true or getShowStartAd() is false, no ad chance is
            // logged and the page advances.
            if (ReferrerCheck.isOrganic() || !PageDefaults.defaultPage.getShowStartAd()) {
                sActivity.goToNextPage();
                return;
            }
            AdManager.logAdChance("int_newuser_start");
            // A cached ad is shown, and this listener does not advance the page itself.
            if (InterstitialManager.isCacheValid()) {
                InterstitialManager.showInterstitial(sActivity, "int_newuser_start");
                return;
            }
            // With no valid cached ad, loadAds runs and the page then advances at
            // once.
            InterstitialManager.loadAds(sActivity);
            sActivity.goToNextPage();
        }
    }
}
