/*
 * Holds a grid-like panel made of five LinearLayoutCompat rows, an icon and an inner card layout.
 * All are passed to the constructor and kept as final public fields.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarGridBinding {
  /**
   * The card is a ConstraintLayout, like the root passed to the constructor, but it is a separate
   * view inside that root.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayoutCompat fifthRow;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  /**
   * The iconImage and card arguments sit between firstRow and secondRow. The five rows share one
   * type, so their order decides which field holds which row, and a swap is not caught by the
   * compiler.
   */
  public ToolbarGridBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat firstRow,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout card,
      @NonNull LinearLayoutCompat secondRow, @NonNull LinearLayoutCompat thirdRow,
      @NonNull LinearLayoutCompat fourthRow, @NonNull LinearLayoutCompat fifthRow) {
    this.firstRow = firstRow;
    this.iconImage = iconImage;
    this.card = card;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
  }

}
