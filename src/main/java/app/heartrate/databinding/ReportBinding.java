package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.BarChart;
import com.r.h.hr.heartrate.view.BGIndicator;

/**
 * Holds every view of the report layout. All references are final and set once in the constructor,
 * so a re-inflated layout needs a new binding.
 */
public final class ReportBinding {
  /**
   * Has the same type as chartContainer. This field always holds the view passed as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView averageText;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final FrameLayout contentStack;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final BGIndicator indicator;

  @NonNull
  public final LinearLayoutCompat legendLayout;

  @NonNull
  public final AppCompatTextView legendText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatImageView rangeImage;

  @NonNull
  public final AppCompatTextView rangeLabel;

  @NonNull
  public final AppCompatTextView rateLabel;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView stateLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Of the 24 arguments, fourteen are AppCompatTextView, three are AppCompatImageView and two are
   * ConstraintLayout. A positional slip among same-typed arguments still compiles and binds the
   * wrong view. The argument order does not follow the field order, so match callers against this
   * list, not the fields.
   */
  public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView averageText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatTextView legendText, @NonNull BarChart barChart,
      @NonNull ConstraintLayout chartContainer, @NonNull AppCompatTextView maxText,
      @NonNull AppCompatTextView minText, @NonNull AppCompatTextView rangeLabel,
      @NonNull AppCompatTextView rateLabel, @NonNull AppCompatTextView stateLabel,
      @NonNull FrameLayout contentStack, @NonNull NestedScrollView contentScroll,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatImageView rangeImage, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView unitText,
      @NonNull BGIndicator indicator, @NonNull AppCompatTextView valueText,
      @NonNull LinearLayoutCompat legendLayout, @NonNull AppCompatTextView hintText) {
    this.root = rootView;
    this.averageText = averageText;
    this.dateText = dateText;
    this.leftIcon = leftIcon;
    this.legendText = legendText;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.maxText = maxText;
    this.minText = minText;
    this.rangeLabel = rangeLabel;
    this.rateLabel = rateLabel;
    this.stateLabel = stateLabel;
    this.contentStack = contentStack;
    this.contentScroll = contentScroll;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.rangeImage = rangeImage;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.unitText = unitText;
    this.indicator = indicator;
    this.valueText = valueText;
    this.legendLayout = legendLayout;
    this.hintText = hintText;
  }

}
