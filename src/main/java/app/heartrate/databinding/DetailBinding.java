package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.r.h.hr.heartrate.view.HRIndicator;

/**
 * Holds every view of the detail screen that code reads or updates. All fields are final, so one
 * instance always points at the same views and is never rebound.
 */
public final class DetailBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat tabRow;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView titleOne;

    @NonNull
    public final AppCompatTextView subtitleOne;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView captionOne;

    @NonNull
    public final AppCompatTextView captionTwo;

    @NonNull
    public final AppCompatTextView captionThree;

    @NonNull
    public final ConstraintLayout cardOne;

    @NonNull
    public final ConstraintLayout cardTwo;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView valueUnit;

    @NonNull
    public final AppCompatTextView sideText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView suffixText;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatTextView panelHeader;

    @NonNull
    public final AppCompatTextView panelTitle;

    @NonNull
    public final FrameLayout scrollFrame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView scrollFooter;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView detailSubtext;

    @NonNull
    public final HRIndicator rateIndicator;

    @NonNull
    public final AppCompatImageView pulseIcon;

    @NonNull
    public final LinearLayoutCompat statusRow;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Thirty-seven arguments are taken by position, in the same order as the fields. Many share
     * AppCompatTextView or AppCompatImageView, so a shifted or swapped argument still compiles and
     * binds the wrong view. Keep the field list and this list in the same order. Add a new view at
     * the matching position in both, and update every call site.
     */
    public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat tabRow,
            @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatTextView titleOne,
            @NonNull AppCompatTextView subtitleOne, @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView captionOne, @NonNull AppCompatTextView captionTwo,
            @NonNull AppCompatTextView captionThree, @NonNull ConstraintLayout cardOne,
            @NonNull ConstraintLayout cardTwo, @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView valueUnit,
            @NonNull AppCompatTextView sideText, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView suffixText, @NonNull ConstraintLayout panelLayout,
            @NonNull AppCompatTextView panelHeader, @NonNull AppCompatTextView panelTitle,
            @NonNull FrameLayout scrollFrame, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView scrollFooter, @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat actionRow,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView detailSubtext,
            @NonNull HRIndicator rateIndicator, @NonNull AppCompatImageView pulseIcon,
            @NonNull LinearLayoutCompat statusRow, @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView dateText) {
        // The root is stored as rootLayout. cardOne, cardTwo and panelLayout share its
        // ConstraintLayout type, so a misplaced root argument would not be rejected by the
        // compiler.
        this.rootLayout = rootView;
        this.tabRow = tabRow;
        this.leadingIcon = leadingIcon;
        this.titleOne = titleOne;
        this.subtitleOne = subtitleOne;
        this.trailingIcon = trailingIcon;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.badgeText = badgeText;
        this.hintText = hintText;
        this.bodyText = bodyText;
        this.valueText = valueText;
        this.valueUnit = valueUnit;
        this.sideText = sideText;
        this.footerText = footerText;
        this.suffixText = suffixText;
        this.panelLayout = panelLayout;
        this.panelHeader = panelHeader;
        this.panelTitle = panelTitle;
        this.scrollFrame = scrollFrame;
        this.scrollView = scrollView;
        this.scrollFooter = scrollFooter;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.actionRow = actionRow;
        this.detailText = detailText;
        this.detailSubtext = detailSubtext;
        this.rateIndicator = rateIndicator;
        this.pulseIcon = pulseIcon;
        this.statusRow = statusRow;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
