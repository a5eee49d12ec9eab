/*
 * Keeps final references to an image view and two LinearLayoutCompat containers of one layout; the
 * constructor also receives the root LinearLayoutCompat, but this class has no field or getter for
 * it.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** A collection of views in a layout. */
public final class FourPanelBinding {
  @NonNull public final AppCompatImageView imageView;

  @NonNull public final LinearLayoutCompat linearLayout;

  @NonNull public final LinearLayoutCompat linearLayout2;

  /**
   * Expects views already found in the inflated layout; nothing is looked up or checked here.
   */
  public FourPanelBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull LinearLayoutCompat linearLayout2) {
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
  }


}
