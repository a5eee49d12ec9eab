/*
 * Click handler that ends the guide at once from any page: it stores false under "page_guide" in
 * the default MMKV store and then calls finishGuide, logging no event.
 */
package app.heartrate;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.r.h.hr.heartrate.activity.g.GActivity;
import com.tencent.mmkv.MMKV;

public final class SkipGuideListener implements View.OnClickListener {
    public final GActivity activity;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        MMKV.defaultMMKV().encode("page_guide", false);
        this.activity.finishGuide();
    }

    public SkipGuideListener(GActivity activity) {
        this.activity = activity;
    }
}
