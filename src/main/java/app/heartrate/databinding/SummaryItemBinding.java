/*
 * Holds a two-text summary row, a title and a value, under a ConstraintLayout root.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Title precedes value, and both are AppCompatTextView, so swapping them compiles silently.
   */
  public SummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.root = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
