package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a ViewPager2 with its tab row, action icons, overlay and footer. All references are final.
 */
public final class PagerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat bottomRow;

  @NonNull
  public final AppCompatImageView dismissIcon;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat tabRow;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * Four image views, three LinearLayoutCompat rows and two ConstraintLayouts are passed by
   * position. Mixing up same-typed arguments compiles but binds the wrong view.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull ViewPager2 pager, @NonNull AppCompatImageView shareIcon,
      @NonNull LinearLayoutCompat tabRow, @NonNull AppCompatImageView menuIcon,
      @NonNull LinearLayoutCompat bottomRow, @NonNull ConstraintLayout overlay,
      @NonNull LinearLayoutCompat footer, @NonNull AppCompatImageView dismissIcon) {
    this.root = rootView;
    this.bottomRow = bottomRow;
    this.dismissIcon = dismissIcon;
    this.footer = footer;
    this.overlay = overlay;
    this.pager = pager;
    this.shareIcon = shareIcon;
    this.tabRow = tabRow;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
  }

}
