/*
 * Handles the guide's next-button click. It reads the pager's current page and, on the last of the
 * activity's images, stores false under "page_guide" in the default MMKV store, logs a
 * "start_introduce_click" event with an empty Bundle and calls finishGuide. On any earlier page it
 * moves the pager forward by one. Both the binding and the imgs array must be set first, or the
 * click throws.
 */
package app.heartrate;

import app.heartrate.databinding.ViewPagerBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import analytics.EventLogger;
import com.r.h.hr.heartrate.activity.g.GActivity;
import com.tencent.mmkv.MMKV;

public final class NextGuideListener implements View.OnClickListener {
    public final GActivity activity;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ViewPagerBinding viewPagerBinding = this.activity.binding;
        // An unset binding throws UninitializedPropertyAccessException; the throw null after it
        // never runs and only ends the branch for the compiler.
        if (viewPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int index = viewPagerBinding.pager.getCurrentItem();
        Integer[] numArr = this.activity.imgs;
        if (numArr != null) {
            // The last page index is length - 1, so with 4 images a click on page 3 ends the guide
            // while pages 0 to 2 advance.
            if (index == numArr.length - 1) {
                MMKV.defaultMMKV().encode("page_guide", false);
                Bundle bundle = new Bundle();
                EventLogger.forEvent("start_introduce_click").logEvent(bundle, "start_introduce_click");
                this.activity.finishGuide();
                return;
            }
            ViewPagerBinding pagerBinding = this.activity.binding;
            if (pagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This branch only runs below the last index, so index + 1 stays within the image
            // count.
            pagerBinding.pager.setCurrentItem(index + 1);
            return;
        }
        // Reached only when imgs is null, which throws before any page change or storage write.
        Intrinsics.throwUninitializedPropertyAccessException("imgs");
        throw null;
    }

    public NextGuideListener(GActivity activity) {
        this.activity = activity;
    }
}
