/*
 * Inflates the date range popup and holds its calendar, cancel and confirm buttons, month arrows,
 * title and year picker views as final fields. inflate inflates the layout without attaching it,
 * adds the root to the parent when asked, then looks up each child by id through find. find
 * throws, naming the id, for the first view it cannot find. The constructor only stores the twelve
 * views in the order given.
 */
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
public final class DateRangePopBinding {
  /**
   * The layout's root, taken by casting the inflated view in inflate rather than looked up by id.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CalendarView calendarView;

  @NonNull public final AppCompatButton rangeCancel;

  @NonNull public final AppCompatButton rangeConfirm;

  @NonNull public final AppCompatImageView monthPrev;

  @NonNull public final AppCompatImageView monthNext;

  @NonNull public final AppCompatTextView rangeTitle;

  @NonNull public final FrameLayout yearPanel;

  @NonNull public final LinearLayoutCompat yearToggle;

  @NonNull public final AppCompatImageView yearArrow;

  @NonNull public final AppCompatTextView yearMonth;

  @NonNull public final RecyclerView yearList;

  /**
   * All twelve views are stored by position without checks. rangeCancel/rangeConfirm share a type, as
   * do monthPrev, monthNext and yearArrow. Passing them out of order binds the wrong view with
   * no error.
   */
  public DateRangePopBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView,
      @NonNull AppCompatButton rangeCancel,
      @NonNull AppCompatButton rangeConfirm,
      @NonNull AppCompatImageView monthPrev,
      @NonNull AppCompatImageView monthNext,
      @NonNull AppCompatTextView rangeTitle,
      @NonNull FrameLayout yearPanel,
      @NonNull LinearLayoutCompat yearToggle,
      @NonNull AppCompatImageView yearArrow,
      @NonNull AppCompatTextView yearMonth,
      @NonNull RecyclerView yearList) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rangeCancel = rangeCancel;
    this.rangeConfirm = rangeConfirm;
    this.monthPrev = monthPrev;
    this.monthNext = monthNext;
    this.rangeTitle = rangeTitle;
    this.yearPanel = yearPanel;
    this.yearToggle = yearToggle;
    this.yearArrow = yearArrow;
    this.yearMonth = yearMonth;
    this.yearList = yearList;
  }


  /**
   * Inflates date_range_pop: monthNext is the next-month arrow, yearToggle the year toggle,
   * yearPanel the year panel over the calendar.
   */
  @NonNull
  public static DateRangePopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply LayoutParams for the root, so its
    // layout_ attributes are kept whether or not it is added on the next line.
    View root = inflater.inflate(R.layout.date_range_pop, parent, false);
    // With attachToParent true but parent null, the root is returned unattached and no error is
    // raised.
    if (attachToParent && parent != null) parent.addView(root);
    // Java evaluates arguments left to right, so lookups run in constructor order and the first
    // missing id stops the rest; the cast throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    return new DateRangePopBinding((ConstraintLayout) root,
        find(root, R.id.range_calendar), find(root, R.id.range_cancel), find(root, R.id.range_confirm),
        find(root, R.id.month_prev), find(root, R.id.month_next), find(root, R.id.range_title),
        find(root, R.id.year_panel), find(root, R.id.year_toggle), find(root, R.id.year_arrow),
        find(root, R.id.year_month), find(root, R.id.year_list));
  }

  /**
   * The cast to T is unchecked because T is erased, so a view of the wrong type fails with
   * ClassCastException where the result is passed as a constructor argument, not inside find.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    T view = (T) ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the missing view.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
