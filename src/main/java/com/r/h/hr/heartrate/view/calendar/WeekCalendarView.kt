/*
 * Shows one week of days in a horizontal list, and a swipe moves to the next or previous week with
 * a slide animation. currentCalendar, set to midnight today, anchors the shown week, and weekDates
 * turns it into seven DailyDate entries, marking those outside minDate or maxDate unselectable. A
 * horizontal drag over 15 px is taken from the list. On release, a drag over 60 px shifts
 * currentCalendar by seven days, resubmits the dates to the shared adapter, and swaps in a new
 * RecyclerView. Taps in the adapter update selectedDate and reach dailyDateListener.
 */
package com.r.h.hr.heartrate.view.calendar

import app.analysis.adapter.WeekCalendarAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.h.hr.heartrate.fragment.info.DailyDate
import java.util.Calendar
import app.display.ScreenUtils.dayOfWeekName
import app.display.ScreenUtils.screenWidth

class WeekCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):ViewFlipper(context, attrs){

  val currentCalendar: Calendar = Calendar.getInstance()

  /**
   * For next, the incoming view slides from +1 to 0 widths and the outgoing view from 0 to -1;
   * previous mirrors this, each over 400 ms.
   */
  fun createSlideAnimation(isNext: Boolean, isIn: Boolean): TranslateAnimation =
      TranslateAnimation(
          Animation.RELATIVE_TO_SELF, when {
        isNext -> if (isIn) 1f else 0f
        else -> if (isIn) -1f else 0f
      }, Animation.RELATIVE_TO_SELF, when {
        isNext -> if (isIn) 0f else -1f
        else -> if (isIn) 0f else 1f
      }, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
      ).apply { duration = 400 }

  var minDate: Calendar? = null
  var maxDate: Calendar? = null

  /**
   * This is built before init clears the time fields, but only year, month and day are read, so
   * the result is the same.
   */
  var selectedDate: DailyDate? = DailyDate(
      currentCalendar.get(Calendar.YEAR),
      currentCalendar.get(Calendar.MONTH),
      currentCalendar.get(Calendar.DAY_OF_MONTH),
      dayOfWeekName(currentCalendar)
  )
  val weekAdapter: WeekCalendarAdapter

  init {
    currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
    currentCalendar.set(Calendar.MINUTE, 0)
    currentCalendar.set(Calendar.SECOND, 0)
    currentCalendar.set(Calendar.MILLISECOND, 0)

    weekAdapter = WeekCalendarAdapter(screenWidth(context),selectedDate!!) { date ->
      selectedDate = date
      dailyDateListener?.invoke(date)
    }

    weekAdapter.submitDates(weekDates(currentCalendar),selectedDate){
      if (selectedDate != null) {
        dailyDateListener?.invoke(selectedDate!!)
      }
    }
    addView(getWeekGridView())
  }

  private fun getWeekGridView():RecyclerView{
    return RecyclerView(context).apply {
      adapter = weekAdapter
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
  }

  // Builds the seven days of the week containing the given date, starting on the first day of the week.
  fun weekDates(calendar: Calendar): ArrayList<DailyDate> {
    val list = ArrayList<DailyDate>()
    val tempCalendar = calendar.clone() as Calendar
    // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so this lands on the Saturday before,
    // and the loop's first add reaches Sunday. For a Wednesday (4), going back four days gives
    // Saturday, and the first day in the list is Sunday.
    tempCalendar.add(Calendar.DAY_OF_YEAR, -tempCalendar.get(Calendar.DAY_OF_WEEK))
    for (i in 0..6) {
      tempCalendar.add(Calendar.DAY_OF_YEAR, 1)
      val date = DailyDate(
          tempCalendar.get(Calendar.YEAR),
          tempCalendar.get(Calendar.MONTH),
          tempCalendar.get(Calendar.DAY_OF_MONTH),
          dayOfWeekName(tempCalendar)
      )

      // The comparison includes the time of day carried by the given calendar, not just the date.
      if (minDate != null && tempCalendar.before(minDate)) {
        date.selectable = false
      }

      if (maxDate != null && tempCalendar.after(maxDate)) {
        date.selectable = false
      }
      list.add(date)
    }
    return list
  }


  private var touchDownX: Float = 0F

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // touchDownX is recorded here because onTouchEvent only sees the gesture after it is
    // intercepted.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      touchDownX = ev.x
    }
    if (ev.action == MotionEvent.ACTION_MOVE) {
      val dx = ev.x - touchDownX
      // Returning true takes the rest of the gesture from the RecyclerView, so the release reaches
      // onTouchEvent.
      if (Math.abs(dx) > 15) {
        return true
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val tempCal = currentCalendar.clone() as Calendar

    if (event.action == MotionEvent.ACTION_UP) {
      val dx = event.x - touchDownX
      when {
        // A leftward drag moves to the next week. If the new week's first day is unselectable, the
        // swipe is consumed and nothing moves.
        dx < -60 -> {
          tempCal.add(Calendar.DAY_OF_MONTH, 7)
          val newDates = weekDates(tempCal)
          if (!newDates[0].selectable) return true
          currentCalendar.add(Calendar.DAY_OF_MONTH, 7)
          weekAdapter.submitDates(newDates, selectedDate) {}
          // The new view is added and shown, then the old child at index 0 is removed, so the
          // flipper holds one view.
          addView(getWeekGridView())
          inAnimation = createSlideAnimation(true, true)
          outAnimation = createSlideAnimation(true, false)
          showNext()
          removeViewAt(0)
        }
        dx > 60 -> {
          tempCal.add(Calendar.DAY_OF_MONTH, -7)
          val newDates = weekDates(tempCal)
          // For the previous week, the last day decides whether the move is allowed.
          if (!newDates.last().selectable) return true
          currentCalendar.add(Calendar.DAY_OF_MONTH, -7)
          weekAdapter.submitDates(newDates, selectedDate) {}
          addView(getWeekGridView())
          inAnimation = createSlideAnimation(false, true)
          outAnimation = createSlideAnimation(false, false)
          showNext()
          removeViewAt(0)
        }
      }
      // Every release is consumed, even when the drag stays within 60 px.
      return true
    }
    return super.onTouchEvent(event)
  }

  var dailyDateListener: ((DailyDate) -> Unit)? = null
  fun setDailyDateChangeListener(listener:(DailyDate)->Unit){
    dailyDateListener = listener
  }
}
