/*
 * Keeps references to the views of a calendar screen. These are a week calendar, a date label, a
 * prompt, a settings icon and a native-ad frame. There are also three parallel groups, prefixed
 * bg, bp and hr, each made of a container with a detect mark and a finish mark. A caller supplies
 * every view through the constructor, and the fields are final, so the set of views never changes
 * after construction.
 */
package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.r.h.hr.heartrate.view.calendar.WeekCalendarView;

public final class CalendarBinding {
  @NonNull
  public final WeekCalendarView calendarView;

  /**
   * Of the bg group's two marks, this is the detect one; the bp and hr groups repeat the same
   * pairing.
   */
  @NonNull
  public final AppCompatImageView bgDetectMark;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final AppCompatImageView hrFinishMark;

  @NonNull
  public final LinearLayoutCompat bgContainer;

  @NonNull
  public final AppCompatImageView bgFinishMark;

  @NonNull
  public final LinearLayoutCompat bpContainer;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView bpDetectMark;

  @NonNull
  public final AppCompatImageView bpFinishMark;

  @NonNull
  public final LinearLayoutCompat hrContainer;

  /**
   * A FrameLayout that serves only as a holder into which another view can be placed.
   */
  @NonNull
  public final FrameLayout natAdContainer;

  @NonNull
  public final AppCompatImageView hrDetectMark;

  /**
   * Parameters go group by group (bg, bp, calendar/date, hr, then the rest). Many share the type
   * AppCompatImageView or LinearLayoutCompat, so swapping two of them still compiles and silently
   * binds the wrong view. Callers must keep this exact order.
   */
  public CalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bgDetectMark, @NonNull AppCompatImageView bgFinishMark,
      @NonNull LinearLayoutCompat bgContainer, @NonNull AppCompatImageView bpDetectMark,
      @NonNull AppCompatImageView bpFinishMark, @NonNull LinearLayoutCompat bpContainer,
      @NonNull WeekCalendarView calendarView, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView hrDetectMark, @NonNull AppCompatImageView hrFinishMark,
      @NonNull LinearLayoutCompat hrContainer, @NonNull FrameLayout natAdContainer,
      @NonNull AppCompatTextView prompt, @NonNull AppCompatImageView setting) {
    this.bgDetectMark = bgDetectMark;
    this.bgFinishMark = bgFinishMark;
    this.bgContainer = bgContainer;
    this.bpDetectMark = bpDetectMark;
    this.bpFinishMark = bpFinishMark;
    this.bpContainer = bpContainer;
    this.calendarView = calendarView;
    this.date = date;
    this.hrDetectMark = hrDetectMark;
    this.hrFinishMark = hrFinishMark;
    this.hrContainer = hrContainer;
    this.natAdContainer = natAdContainer;
    this.prompt = prompt;
    this.setting = setting;
  }

}
