package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.h.hr.heartrate.view.BGIndicator;

/**
 * Holds the views of one heart-rate screen so code reaches them through fields. Every field is
 * final and set once in the constructor, so an instance always points at the same views.
 */
public final class HeartRateBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final FrameLayout chartContainer;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final BGIndicator indicator;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LinearLayoutCompat footerRow;

    /**
     * Arguments are taken by position, and their order differs from the field order. buttonRow
     * comes before valueOne, and actionButton comes after chartContainer. Swapping two arguments
     * of the same type still compiles but binds the wrong view.
     */
    public HeartRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat infoLayout,
            @NonNull AppCompatTextView subtitleText, @NonNull LinearLayoutCompat buttonRow,
            @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
            @NonNull AppCompatTextView valueThree, @NonNull FrameLayout chartContainer,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView captionText,
            @NonNull BGIndicator indicator, @NonNull AppCompatTextView footerText,
            @NonNull LinearLayoutCompat footerRow) {
        // The root passed as rootView is stored under the name rootLayout.
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.chartContainer = chartContainer;
        this.captionText = captionText;
        this.indicator = indicator;
        this.footerText = footerText;
        this.footerRow = footerRow;
    }
}
