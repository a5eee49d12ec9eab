/*
 * Completion callback for a review-flow request: it stores the resulting ReviewInfo on the result
 * activity, or logs the failure.
 */
package app.heartrate.hrm;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity;
import logging.AppLog;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final HrmResultActivity activity;

    public ReviewCompleteListener(HrmResultActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // On failure, reviewInfo keeps its earlier value and nothing is retried here.
            activity.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            AppLog.error("request review flow failed", task.getException());
        }
    }
}
