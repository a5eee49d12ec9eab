/*
 * Wraps the single image view of a ConstraintLayout-rooted layout in a final field; the
 * constructor receives the root too but stores only the image.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class ImageOnlyBinding {
  @NonNull public final AppCompatImageView image;

  public ImageOnlyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image) {
    this.image = image;
  }

}
