/*
 * Holds a RecyclerView with a header row and a footer row, with the same fields and constructor
 * shape as the plain list binding.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionBinding {
  @NonNull
  public final LinearLayoutCompat footerRow;

  @NonNull
  public final LinearLayoutCompat headerRow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The footerRow argument precedes headerRow. Since they share a type, callers must keep this
   * order or the rows trade places unnoticed.
   */
  public RecyclerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat footerRow, @NonNull LinearLayoutCompat headerRow,
      @NonNull RecyclerView recyclerView) {
    this.footerRow = footerRow;
    this.headerRow = headerRow;
    this.recyclerView = recyclerView;
  }

}
