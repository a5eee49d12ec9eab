/*
 * Binds the home screen layout m_activity. It holds a ViewPager2 page area, three
 * LinearLayoutCompat tab groups with their icons, an overlay layout and a dismiss icon. inflate
 * creates the layout with no parent, finds each child by ID and hands them to the constructor. The
 * constructor renames its parameters into differently named fields.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.heart.rat.detection.record.R;

public final class MActivityBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat info;

  @NonNull
  public final AppCompatImageView dismissIcon;

  @NonNull
  public final LinearLayoutCompat recommend;

  @NonNull
  public final ConstraintLayout mcontainer;

  @NonNull
  public final ViewPager2 cvp;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat home;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * Parameter names do not match field names. backIcon goes to add, pager to cvp, tabRow to home,
   * bottomRow to info, overlay to mcontainer and footer to recommend. Only shareIcon, menuIcon and
   * dismissIcon keep their names.
   */
  public MActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull ViewPager2 pager, @NonNull AppCompatImageView shareIcon,
      @NonNull LinearLayoutCompat tabRow, @NonNull AppCompatImageView menuIcon,
      @NonNull LinearLayoutCompat bottomRow, @NonNull ConstraintLayout overlay,
      @NonNull LinearLayoutCompat footer, @NonNull AppCompatImageView dismissIcon) {
    this.root = rootView;
    this.info = bottomRow;
    this.dismissIcon = dismissIcon;
    this.recommend = footer;
    this.mcontainer = overlay;
    this.cvp = pager;
    this.shareIcon = shareIcon;
    this.home = tabRow;
    this.add = backIcon;
    this.menuIcon = menuIcon;
  }


  /** Inflates the home screen (m_activity) without a parent and binds its views. */
  @NonNull
  public static MActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Tracing the lookups through the constructor, add, cvp, home, info, mcontainer and recommend
    // each end up holding the view with the same-named ID. shareIcon holds info_icon, menuIcon
    // holds home_icon and dismissIcon holds recommend_icon. The layout root must be a
    // ConstraintLayout or the cast fails.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.m_activity, null, false);
    return new MActivityBinding(root, root.findViewById(R.id.add), root.findViewById(R.id.cvp),
        root.findViewById(R.id.info_icon), root.findViewById(R.id.home),
        root.findViewById(R.id.home_icon), root.findViewById(R.id.info),
        root.findViewById(R.id.mcontainer), root.findViewById(R.id.recommend),
        root.findViewById(R.id.recommend_icon));
  }
}
