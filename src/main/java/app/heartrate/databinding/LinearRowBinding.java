/*
 * Keeps the row's root, its text and its icon image under generic field names; the constructor
 * maps menuText to textView and menuIcon to imageView.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** A collection of views in a layout. */
public final class LinearRowBinding {
  /**
   * Here root is the same object that the constructor receives as rootView.
   */
  @NonNull public final LinearLayoutCompat root;

  @NonNull public final AppCompatTextView textView;

  @NonNull public final AppCompatImageView imageView;

  public LinearRowBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView menuText,
      @NonNull AppCompatImageView menuIcon) {
    this.root = rootView;
    this.textView = menuText;
    this.imageView = menuIcon;
  }


}
