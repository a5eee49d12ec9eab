/*
 * Holds two RecyclerViews and an image view from a LinearLayoutCompat-rooted layout, and renames
 * them as they are stored; the root argument is not kept.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A collection of views in a layout. */
public final class RecyclerBinding {
  @NonNull public final RecyclerView listPrimary;

  @NonNull public final RecyclerView listSecondary;

  @NonNull public final AppCompatImageView imageView;

  public RecyclerBinding(
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatImageView imageView) {
    // The first RecyclerView argument becomes listPrimary and the second becomes listSecondary, so
    // argument order sets which list is which.
    this.listPrimary = recyclerView;
    this.listSecondary = recyclerView2;
    this.imageView = imageView;
  }


}
