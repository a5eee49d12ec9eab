/*
 * Keeps a progress bar, an overlay frame and a message text view of one layout as public final
 * fields, each set once by the constructor.
 */
package app.heartrate.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StepBinding {
    /**
     * The field is typed as the framework ProgressBar, so progress and visibility calls apply to
     * it directly.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final AppCompatTextView messageText;

    public StepBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout overlayFrame, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView messageText) {
        this.progressBar = progressBar;
        this.overlayFrame = overlayFrame;
        this.messageText = messageText;
    }
}
