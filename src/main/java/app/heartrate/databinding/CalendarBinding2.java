package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.haibin.calendarview.CalendarView;
import com.heart.rat.detection.record.R;

/** A collection of views in a layout. */
public final class CalendarBinding2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CalendarView calendarView;

  @NonNull public final AppCompatButton prevButton;

  @NonNull public final AppCompatButton nextButton;

  @NonNull public final AppCompatImageView iconLeft;

  /**
   * Despite its name this is an image view, not the HeartBeatView type used in MeasureBinding.
   */
  @NonNull public final AppCompatImageView heartBeatView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final LinearLayoutCompat linearLayout2;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final AppCompatTextView textView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * All twelve views are stored by position without checks. prevButton/nextButton share a type, as
   * do iconLeft, heartBeatView and imageView. Passing them out of order binds the wrong view with
   * no error.
   */
  public CalendarBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView,
      @NonNull AppCompatButton prevButton,
      @NonNull AppCompatButton nextButton,
      @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView heartBeatView,
      @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayoutCompat linearLayout2,
      @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.iconLeft = iconLeft;
    this.heartBeatView = heartBeatView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.linearLayout2 = linearLayout2;
    this.imageView = imageView;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }


  /**
   * Inflates date_range_pop: heartBeatView is the next-month arrow, linearLayout2 the year toggle,
   * frameLayout the year panel over the calendar.
   */
  @NonNull
  public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_range_pop, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new CalendarBinding2((ConstraintLayout) root,
        find(root, R.id.range_calendar), find(root, R.id.range_cancel), find(root, R.id.range_confirm),
        find(root, R.id.month_prev), find(root, R.id.month_next), find(root, R.id.range_title),
        find(root, R.id.year_panel), find(root, R.id.year_toggle), find(root, R.id.year_arrow),
        find(root, R.id.year_month), find(root, R.id.year_list));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    T view = (T) ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
