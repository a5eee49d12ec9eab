/*
 * Pairs a ConstraintLayout root with an inner ConstraintLayout content area.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Both arguments are ConstraintLayout, so the outer view must be passed first and the content
   * second.
   */
  public ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.root = rootView;
    this.content = content;
  }

}
