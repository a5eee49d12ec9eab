/*
 * Binds a scrolling report screen. It has a header image and title, a large value with unit, a bar
 * chart with average, max and min texts, a legend, and date and time texts. There is also a status
 * block with left and right icons, a heart-rate value, a range and an indicator, followed by a
 * footer text. Every view is passed in through a single constructor and kept as a final public
 * field, so the binding never looks views up itself.
 */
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

public final class ReportBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A bar chart from the MPAndroidChart library, placed inside chartContainer.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * A NestedScrollView, which lets the report content scroll while cooperating with nested
   * scrolling parents.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A FrameLayout that holds content inside the report.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView unitText;

  /**
   * A BGIndicator custom view, set once here and not replaced afterwards.
   */
  @NonNull
  public final BGIndicator indicator;

  @NonNull
  public final LinearLayoutCompat legendLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView averageText;

  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView legendText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView heartRateText;

  @NonNull
  public final AppCompatTextView rangeText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * There are 24 parameters including the root. Fourteen are AppCompatTextView and three are
   * AppCompatImageView, so any swap among same-typed arguments still compiles and binds a text or
   * icon to the wrong field. Callers must follow this exact order, which differs from the field
   * declaration order.
   */
  public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView headerImage,
      @NonNull AppCompatTextView valueText, @NonNull BarChart barChart,
      @NonNull ConstraintLayout chartContainer, @NonNull AppCompatTextView averageText,
      @NonNull AppCompatTextView maxText, @NonNull AppCompatTextView minText,
      @NonNull AppCompatTextView legendText, @NonNull AppCompatTextView dateText,
      @NonNull FrameLayout contentFrame, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView heartRateText, @NonNull AppCompatTextView rangeText,
      @NonNull BGIndicator indicator, @NonNull AppCompatTextView footerText,
      @NonNull LinearLayoutCompat legendLayout, @NonNull AppCompatTextView unitText) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerImage = headerImage;
    this.valueText = valueText;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.averageText = averageText;
    this.maxText = maxText;
    this.minText = minText;
    this.legendText = legendText;
    this.dateText = dateText;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.timeText = timeText;
    this.statusText = statusText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.heartRateText = heartRateText;
    this.rangeText = rangeText;
    this.indicator = indicator;
    this.footerText = footerText;
    this.legendLayout = legendLayout;
    this.unitText = unitText;
  }

}
