/*
 * Holds final references to the views of one item layout: a FrameLayout root, an inner
 * FrameLayout, a LinearLayoutCompat, two text views and a plain View. The constructor sets each
 * field once, and getRoot gives back the root that was passed in.
 */
package app.heartrate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** A collection of views in a layout. */
public final class DrdItemBinding {
  /**
   * Kept apart from layout, so the root and the inner FrameLayout can be different views.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout layout;

  @NonNull public final AppCompatTextView date;

  @NonNull public final LinearLayoutCompat item;

  /**
   * Typed only as View, so a caller that needs a subclass method has to cast it.
   */
  @NonNull public final View mark;

  @NonNull public final AppCompatTextView weekday;

  public DrdItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout layout,
      @NonNull AppCompatTextView date,
      @NonNull LinearLayoutCompat item,
      @NonNull View mark,
      @NonNull AppCompatTextView weekday) {
    this.rootView = rootView;
    this.layout = layout;
    this.date = date;
    this.item = item;
    this.mark = mark;
    this.weekday = weekday;
  }

  /**
   * Returns the exact rootView given to the constructor, the top view of this layout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
