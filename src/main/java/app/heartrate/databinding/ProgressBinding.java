/*
 * Keeps a final reference to the ProgressBar of a ConstraintLayout-rooted layout; the root
 * argument is accepted but not stored.
 */
package app.heartrate.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class ProgressBinding {
  @NonNull public final ProgressBar progressBar;

  public ProgressBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
  }


}
