/*
 * Holds a title and a subtitle text view passed in by the caller; the constructor only stores
 * them, and nothing here inflates or looks them up.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class DualTextBinding {
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public DualTextBinding(@NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }
}
