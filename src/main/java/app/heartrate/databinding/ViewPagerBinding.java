/*
 * Holds the views of a ConstraintLayout-based screen: a nested ConstraintLayout named root, three
 * text views, a FrameLayout, a button and a ViewPager2. The constructor copies every argument
 * except rootView into a final field.
 */
package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/** A collection of views in a layout. */
public final class ViewPagerBinding {
  /**
   * Filled from the second argument, not from rootView, so it may be a nested layout and not the
   * top view.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatTextView textView1;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final AppCompatTextView textView2;

  @NonNull public final AppCompatTextView textView3;

  @NonNull public final AppCompatButton button;

  /**
   * A ViewPager2 holds no pages by itself; whatever code owns this binding has to give it an
   * adapter before it shows any content.
   */
  @NonNull public final ViewPager2 pager;

  public ViewPagerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textView1,
      @NonNull FrameLayout frameLayout,
      @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3,
      @NonNull AppCompatButton button,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.textView1 = textView1;
    this.frameLayout = frameLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.button = button;
    this.pager = pager;
  }

}
