/*
 * Holds a single text view inside a LinearLayoutCompat root.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class TextOnlyBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The root is exposed as the field root and the text as textView.
   */
  public TextOnlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

}
