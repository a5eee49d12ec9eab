package navigation;

import android.view.View;

import date.ui.DatePageFragment;

/**
 * The date page's heart-rate detect mark: the heart-rate tap with a measure asked for.
 */
public final class HrDetectClickListener implements View.OnClickListener {
    public final Object owner;
    public final int caseId;

    public HrDetectClickListener(Object owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        ((DatePageFragment) owner).onHeartRateClick(true);
    }
}
