/*
 * Ties the result screen's scroll position to the opacity of one fixed color on the toolbar
 * container and the status bar.
 */
package app.heartrate.hrm;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;
import androidx.core.graphics.ColorUtils;

public final class ScrollColorListener implements NestedScrollView.OnScrollChangeListener {
    public final HrmResultActivity activity;

    public ScrollColorListener(HrmResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fade the bar color in over the first scrollRange pixels
        float fraction = (scrollY >= 0 && scrollY <= activity.scrollRange) ? (float) scrollY / activity.scrollRange : 1.0F;
        // Example: scrollRange 200 and scrollY 50 give fraction 0.25 and alpha 63. A scrollY above
        // 200 gives full alpha 255.
        int color = ColorUtils.setAlphaComponent(Color.parseColor("#0F67FE"), (int) (fraction * 255));
        activity.binding.tcontainer.setBackgroundColor(color);
        // Both views get the same color, so they stay in step.
        activity.getWindow().setStatusBarColor(color);
    }
}
