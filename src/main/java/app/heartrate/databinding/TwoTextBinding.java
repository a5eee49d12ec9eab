/*
 * Pairs two text views under the names text1 and text2, taking them in argument order; no root
 * view is received.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** A collection of views in a layout. */
public final class TwoTextBinding {
  @NonNull public final AppCompatTextView text1;

  @NonNull public final AppCompatTextView text2;

  public TwoTextBinding(
      @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2) {
    this.text1 = textView;
    this.text2 = textView2;
  }


}
