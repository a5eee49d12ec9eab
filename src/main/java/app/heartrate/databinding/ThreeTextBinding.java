/*
 * Keeps the ConstraintLayout root and three text views of one layout in final fields. Each field
 * gets the argument of the same name.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class ThreeTextBinding {
  /**
   * Stored unchanged, unlike in several sibling bindings whose constructors drop their root
   * argument.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView textView;

  @NonNull public final AppCompatTextView textView1;

  @NonNull public final AppCompatTextView textView2;

  public ThreeTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

}
