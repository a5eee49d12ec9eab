/*
 * Holds a list section: a RecyclerView between header and footer rows, all set through the
 * constructor.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  @NonNull
  public final LinearLayoutCompat footerRow;

  @NonNull
  public final LinearLayoutCompat headerRow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Footer comes before header. Both are LinearLayoutCompat, so passing them swapped compiles and
   * binds each row to the wrong field.
   */
  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat footerRow, @NonNull LinearLayoutCompat headerRow,
      @NonNull RecyclerView recyclerView) {
    this.footerRow = footerRow;
    this.headerRow = headerRow;
    this.recyclerView = recyclerView;
  }

}
