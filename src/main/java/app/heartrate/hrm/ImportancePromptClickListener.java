package app.heartrate.hrm;

import android.view.View;

import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

/**
 * Forwards every click to showImportancePrompt and ignores which view was clicked.
 */
public final class ImportancePromptClickListener implements View.OnClickListener {
    public final HrmActivity activity;

    public ImportancePromptClickListener(HrmActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.showImportancePrompt();
    }
}
