/*
 * Groups four RoundView references from one layout under numbered fields; the constructor also
 * gets the parent LinearLayoutCompat but keeps only the four RoundViews.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.r.h.hr.heartrate.view.RoundView;

/** A collection of views in a layout. */
public final class GenderBinding {
  @NonNull public final RoundView roundView;

  @NonNull public final RoundView roundView2;

  @NonNull public final RoundView roundView3;

  @NonNull public final RoundView roundView4;

  /**
   * Argument order decides which view becomes roundView through roundView4, so swapping two
   * arguments swaps the fields without any error.
   */
  public GenderBinding(
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull RoundView roundView,
      @NonNull RoundView roundView2,
      @NonNull RoundView roundView3,
      @NonNull RoundView roundView4) {
    this.roundView = roundView;
    this.roundView2 = roundView2;
    this.roundView3 = roundView3;
    this.roundView4 = roundView4;
  }


}
