/*
 * Holds the views of one card: a root layout, an icon and four text views, all given to the
 * constructor and kept in final fields.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Parameter order differs from field order, with title before icon and label last, so callers
   * must pass views in exactly this sequence; swapping two text views still compiles but binds the
   * wrong view.
   */
  public ItemCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value, @NonNull AppCompatTextView label) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.value = value;
    this.label = label;
  }
}
