/*
 * Groups the views of one screen into a single object of public final fields, so calling code
 * reaches each widget by field name instead of looking it up. The constructor is the only code: it
 * receives every view already built and assigns each argument to the field of the same name. It
 * does no lookups, checks or listener setup of its own. Because the fields are final, one instance
 * stays tied to the set of views it was built with.
 */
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
 * The class is final and has no setters, so it only holds views. It neither creates nor releases
 * them, so the caller that passes them in decides how long they live.
 */
public final class DetailBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat actionPanel;

    @NonNull
    public final AppCompatImageView actionHeader;

    @NonNull
    public final AppCompatTextView scrollFooter;

    /**
     * Most fields share the AppCompatTextView type, so the type alone never tells two of them
     * apart; only the field name says which text view is meant.
     */
    @NonNull
    public final AppCompatTextView titleOne;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView valueUnit;

    @NonNull
    public final AppCompatTextView captionThree;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout datacontainer;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView statusTitle;

    @NonNull
    public final AppCompatTextView subtitleOne;

    @NonNull
    public final AppCompatTextView sideText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView gender;

    @NonNull
    public final ConstraintLayout maskContainer;

    @NonNull
    public final AppCompatTextView detailSubtext;

    @NonNull
    public final AppCompatTextView captionOne;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * The field is declared as NestedScrollView rather than a generic view, so callers can make
     * scroll calls on it without a cast.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView suffixText;

    @NonNull
    public final AppCompatImageView panelLayout;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat stillPanel;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView status;

    /**
     * This is the only field typed as the custom HRIndicator class rather than a framework or
     * AppCompat widget, so callers can use that class's own methods without casting.
     */
    @NonNull
    public final HRIndicator statusBar;

    @NonNull
    public final AppCompatImageView statusImg;

    @NonNull
    public final LinearLayoutCompat tcontainer;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView captionTwo;

    public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat actionPanel,
            @NonNull AppCompatImageView actionHeader, @NonNull AppCompatTextView scrollFooter,
            @NonNull AppCompatTextView titleOne, @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView valueUnit,
            @NonNull AppCompatTextView captionThree, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout datacontainer, @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView subtitleOne,
            @NonNull AppCompatTextView sideText, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView gender, @NonNull ConstraintLayout maskContainer,
            @NonNull AppCompatTextView detailSubtext, @NonNull AppCompatTextView captionOne,
            @NonNull FrameLayout adContainer, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView suffixText, @NonNull AppCompatImageView panelLayout,
            @NonNull AppCompatImageView endIcon, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat stillPanel,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView status,
            @NonNull HRIndicator statusBar, @NonNull AppCompatImageView statusImg,
            @NonNull LinearLayoutCompat tcontainer, @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView captionTwo) {
        // container, datacontainer and maskContainer share the root's
        // ConstraintLayout type, so a misplaced root argument would not be rejected by the
        // compiler.
        this.rootView = rootView;
        this.actionPanel = actionPanel;
        this.actionHeader = actionHeader;
        this.scrollFooter = scrollFooter;
        this.titleOne = titleOne;
        this.trailingIcon = trailingIcon;
        this.valueText = valueText;
        this.valueUnit = valueUnit;
        this.captionThree = captionThree;
        this.container = container;
        this.datacontainer = datacontainer;
        this.badgeText = badgeText;
        this.hintText = hintText;
        this.bodyText = bodyText;
        this.statusTitle = statusTitle;
        this.subtitleOne = subtitleOne;
        this.sideText = sideText;
        this.footerText = footerText;
        this.gender = gender;
        this.maskContainer = maskContainer;
        this.detailSubtext = detailSubtext;
        this.captionOne = captionOne;
        this.adContainer = adContainer;
        this.scrollView = scrollView;
        this.suffixText = suffixText;
        this.panelLayout = panelLayout;
        this.endIcon = endIcon;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.stillPanel = stillPanel;
        this.detailText = detailText;
        this.status = status;
        this.statusBar = statusBar;
        this.statusImg = statusImg;
        this.tcontainer = tcontainer;
        this.dateText = dateText;
        this.captionTwo = captionTwo;
    }
}
