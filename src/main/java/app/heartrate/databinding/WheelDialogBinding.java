package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.r.h.hr.heartrate.view.BPIndicator;

/** A collection of views in a layout. */
public final class WheelDialogBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final ConstraintLayout mainContentView;

  /**
   * maxWheelView comes before minWheelView in the constructor. Both are WheelViews, so the
   * compiler cannot catch them being swapped.
   */
  @NonNull public final WheelView maxWheelView;

  @NonNull public final AppCompatTextView bpChartTitle;

  @NonNull public final BPIndicator bpIndicator;

  @NonNull public final AppCompatTextView bpChartSubtitle;

  @NonNull public final AppCompatImageView moreInfoImage;

  @NonNull public final AppCompatButton primaryActionButton;

  @NonNull public final AppCompatTextView diastolicLabel;

  @NonNull public final AppCompatTextView systolicLabel;

  @NonNull public final WheelView minWheelView;

  @NonNull public final LinearLayoutCompat metricTabContainer;

  @NonNull public final AppCompatTextView pulseReading;

  /**
   * All fourteen views are stored by position without checks. diastolicLabel comes before
   * systolicLabel, and several text and image views share types. Argument order is the only thing
   * that ties each view to its field.
   */
  public WheelDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout mainContentView,
      @NonNull WheelView maxWheelView,
      @NonNull AppCompatTextView bpChartTitle,
      @NonNull BPIndicator bpIndicator,
      @NonNull AppCompatTextView bpChartSubtitle,
      @NonNull AppCompatImageView moreInfoImage,
      @NonNull AppCompatButton primaryActionButton,
      @NonNull AppCompatTextView diastolicLabel,
      @NonNull AppCompatTextView systolicLabel,
      @NonNull WheelView minWheelView,
      @NonNull LinearLayoutCompat metricTabContainer,
      @NonNull AppCompatTextView pulseReading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainContentView = mainContentView;
    this.maxWheelView = maxWheelView;
    this.bpChartTitle = bpChartTitle;
    this.bpIndicator = bpIndicator;
    this.bpChartSubtitle = bpChartSubtitle;
    this.moreInfoImage = moreInfoImage;
    this.primaryActionButton = primaryActionButton;
    this.diastolicLabel = diastolicLabel;
    this.systolicLabel = systolicLabel;
    this.minWheelView = minWheelView;
    this.metricTabContainer = metricTabContainer;
    this.pulseReading = pulseReading;
  }


}
