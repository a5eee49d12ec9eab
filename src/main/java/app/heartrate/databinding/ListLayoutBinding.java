/*
 * Keeps references to a list screen's root layout, its header and list containers, and the
 * recycler inside it; the constructor stores the four views as given.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Each argument goes to the field with the same role, and rootView fills the field named root.
   */
  public ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat header,
      @NonNull LinearLayoutCompat list, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.header = header;
    this.list = list;
    this.recycler = recycler;
  }
}
