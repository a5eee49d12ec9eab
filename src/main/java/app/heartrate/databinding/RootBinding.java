package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class RootBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Holds only the root; callers must find any child views themselves.
   */
  public RootBinding(
      @NonNull ConstraintLayout root) {
    this.root = root;
  }

}
