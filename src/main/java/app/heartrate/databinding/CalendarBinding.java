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
  public final AppCompatImageView bgDetectMark;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatImageView hrFinishMark;

  @NonNull
  public final LinearLayoutCompat hrRecord;

  @NonNull
  public final AppCompatImageView bgFinishMark;

  @NonNull
  public final LinearLayoutCompat emptyBpIcon;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatImageView bpDetectMark;

  @NonNull
  public final AppCompatImageView bpFinishMark;

  @NonNull
  public final LinearLayoutCompat emptyHrIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView hrDetectMark;

  /**
   * Seven view arguments are AppCompatImageView. rootView and three rows are LinearLayoutCompat. A
   * positional mix-up compiles and wires the wrong icon or row. Follow this argument order, which
   * differs from the field order.
   */
  public CalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bgDetectMark, @NonNull AppCompatImageView bgFinishMark,
      @NonNull LinearLayoutCompat hrRecord, @NonNull AppCompatImageView bpDetectMark,
      @NonNull AppCompatImageView bpFinishMark, @NonNull LinearLayoutCompat emptyBpIcon,
      @NonNull WeekCalendarView calendarView, @NonNull AppCompatTextView monthText,
      @NonNull AppCompatImageView hrDetectMark, @NonNull AppCompatImageView hrFinishMark,
      @NonNull LinearLayoutCompat emptyHrIcon, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatImageView refreshIcon) {
    this.bgDetectMark = bgDetectMark;
    this.bgFinishMark = bgFinishMark;
    this.hrRecord = hrRecord;
    this.bpDetectMark = bpDetectMark;
    this.bpFinishMark = bpFinishMark;
    this.emptyBpIcon = emptyBpIcon;
    this.calendarView = calendarView;
    this.monthText = monthText;
    this.hrDetectMark = hrDetectMark;
    this.hrFinishMark = hrFinishMark;
    this.emptyHrIcon = emptyHrIcon;
    this.contentFrame = contentFrame;
    this.emptyText = emptyText;
    this.refreshIcon = refreshIcon;
  }

}
