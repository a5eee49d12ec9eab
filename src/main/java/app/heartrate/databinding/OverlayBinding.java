/*
 * Holds a title text and a divider View under a ConstraintLayout root.
 */
package app.heartrate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The title precedes the divider. The divider is typed only as View, so any view type is
   * accepted there.
   */
  public OverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.root = rootView;
    this.divider = divider;
    this.titleText = titleText;
  }

}
