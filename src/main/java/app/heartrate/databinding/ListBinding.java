/*
 * Holds an image view, a nested ConstraintLayout, a RecyclerView and a ConstraintLayout named root
 * from one layout. The constructor copies each argument into its field and keeps no reference to
 * rootView.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A collection of views in a layout. */
public final class ListBinding {
  @NonNull public final AppCompatImageView imageView;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final RecyclerView recyclerView;

  /**
   * A separate argument from rootView; the two may or may not be the same view.
   */
  @NonNull public final ConstraintLayout root;

  public ListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root) {
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.root = root;
  }

}
