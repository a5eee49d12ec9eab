package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.r.h.hr.heartrate.view.calendar.WeekCalendarView;

/**
 * Holds the week calendar, its navigation icons and rows, and the empty-state image and text. All
 * references are final and assigned once.
 */
public final class CalendarBinding {
  @NonNull
  public final WeekCalendarView calendarView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final LinearLayoutCompat headerRow;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final LinearLayoutCompat monthRow;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatImageView todayIcon;

  @NonNull
  public final LinearLayoutCompat weekdayRow;

  @NonNull
  public final FrameLayout dataStack;

  @NonNull
  public final AppCompatImageView selectIcon;

  /**
   * Seven view arguments are AppCompatImageView. rootView and three rows are LinearLayoutCompat. A
   * positional mix-up compiles and wires the wrong icon or row. Follow this argument order, which
   * differs from the field order.
   */
  public CalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView leftArrow,
      @NonNull LinearLayoutCompat headerRow, @NonNull AppCompatImageView rightArrow,
      @NonNull AppCompatImageView todayIcon, @NonNull LinearLayoutCompat monthRow,
      @NonNull WeekCalendarView calendarView, @NonNull AppCompatTextView monthText,
      @NonNull AppCompatImageView selectIcon, @NonNull AppCompatImageView expandIcon,
      @NonNull LinearLayoutCompat weekdayRow, @NonNull FrameLayout dataStack,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatImageView emptyImage) {
    this.closeIcon = closeIcon;
    this.leftArrow = leftArrow;
    this.headerRow = headerRow;
    this.rightArrow = rightArrow;
    this.todayIcon = todayIcon;
    this.monthRow = monthRow;
    this.calendarView = calendarView;
    this.monthText = monthText;
    this.selectIcon = selectIcon;
    this.expandIcon = expandIcon;
    this.weekdayRow = weekdayRow;
    this.dataStack = dataStack;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
  }

}
