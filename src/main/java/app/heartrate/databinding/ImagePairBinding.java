/*
 * Holds a row with an image on each side of a label, under a LinearLayoutCompat root.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ImagePairBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView startIcon;

  /**
   * endIcon precedes startIcon. Both are AppCompatImageView, so swapping them compiles and mirrors
   * the row.
   */
  public ImagePairBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView endIcon, @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatTextView labelText) {
    this.root = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.labelText = labelText;
  }

}
