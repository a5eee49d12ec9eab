/*
 * Holds a header row: a LinearLayoutCompat root with a title text and an icon.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class HeaderBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The title comes before the icon here, the reverse of the field order, so callers should follow
   * this signature.
   */
  public HeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView icon) {
    this.root = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

}
