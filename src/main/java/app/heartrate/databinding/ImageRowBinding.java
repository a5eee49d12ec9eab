/*
 * Keeps references to an image, a ConstraintLayout named root and a LinearLayoutCompat from one
 * layout; the top-level rootView argument is taken but not stored.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class ImageRowBinding {
  @NonNull public final AppCompatImageView image;

  /**
   * Passed separately from rootView; nothing here requires the two to be different views.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final LinearLayoutCompat linearLayout;

  public ImageRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat linearLayout) {
    this.image = image;
    this.root = root;
    this.linearLayout = linearLayout;
  }

}
