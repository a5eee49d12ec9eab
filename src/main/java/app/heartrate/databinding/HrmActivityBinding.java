/*
 * Holds fifteen views of a screen that includes a camera PreviewView, a circular progress bar, a
 * heartbeat view and a ViewPager2 with a tab row, all as final fields. The constructor stores each
 * argument in the field of the same name, and getRoot returns the first one.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.r.h.hr.heartrate.view.CircularProgressBar;
import com.r.h.hr.heartrate.view.HeartBeatView;

/** A collection of views in a layout. */
public final class HrmActivityBinding {
  /**
   * This class has no inflate method, so callers must find every view and pass it in.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView imageBack;

  @NonNull public final AppCompatTextView title;

  @NonNull public final ConstraintLayout container;

  @NonNull public final CircularProgressBar progressBar;

  @NonNull
  public final HeartBeatView heartBeatView;

  @NonNull public final AppCompatImageView iconLeft;

  @NonNull public final AppCompatImageView iconRight;

  @NonNull public final AppCompatTextView hintText;

  @NonNull public final PreviewView previewView;

  @NonNull public final AppCompatTextView labelTop;

  @NonNull public final AppCompatTextView labelBottom;

  @NonNull public final ViewPager2 viewPager;

  @NonNull public final LinearLayoutCompat tabLayout;

  @NonNull public final AppCompatTextView valueText;

  /**
   * Fifteen positional arguments, among them five AppCompatTextViews, three AppCompatImageViews
   * and two ConstraintLayouts; swapping two of the same type compiles and puts the wrong view in a
   * field.
   */
  public HrmActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout container,
      @NonNull CircularProgressBar progressBar,
      @NonNull HeartBeatView heartBeatView,
      @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatTextView hintText,
      @NonNull PreviewView previewView,
      @NonNull AppCompatTextView labelTop,
      @NonNull AppCompatTextView labelBottom,
      @NonNull ViewPager2 viewPager,
      @NonNull LinearLayoutCompat tabLayout,
      @NonNull AppCompatTextView valueText) {
    // No argument is checked for null, so a null view only fails later, when a caller uses that
    // field.
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.title = title;
    this.container = container;
    this.progressBar = progressBar;
    this.heartBeatView = heartBeatView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.hintText = hintText;
    this.previewView = previewView;
    this.labelTop = labelTop;
    this.labelBottom = labelBottom;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.valueText = valueText;
  }

  /**
   * Returns the first constructor argument, which differs from container unless a caller passed
   * the same view for both.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
