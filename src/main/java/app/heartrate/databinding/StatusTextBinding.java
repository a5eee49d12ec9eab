/*
 * Pairs a primary and a secondary text view; the constructor stores both as given, in the same
 * order as its parameters.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class StatusTextBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public StatusTextBinding(@NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
