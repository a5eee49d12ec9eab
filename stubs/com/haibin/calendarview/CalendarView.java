/*
 * Stand-in for com.haibin.calendarview.CalendarView (com.haibin:calendarview), which Maven Central does not serve.
 * A plain month grid in range-select mode: it keeps the allowed range, the month shown and the picked range, draws
 * the day numbers of the month shown, and turns a tap on a day into a pick that it reports to the listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside the allowed range. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The picked range is shorter or longer than allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A day was picked: the start of a new range (isEnd false) or its end (isEnd true). */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private Calendar minRange = day(1900, 1, 1);
    private Calendar maxRange = day(2099, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar selectStart;
    private Calendar selectEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        shownYear = now.get(java.util.Calendar.YEAR);
        shownMonth = now.get(java.util.Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minRange = day(minYear, minYearMonth, minYearDay);
        maxRange = day(maxYear, maxYearMonth, maxYearDay);
        Calendar shown = day(shownYear, shownMonth, 1);
        if (shown.compareTo(day(minYear, minYearMonth, 1)) < 0) showMonth(minYear, minYearMonth);
        else if (shown.compareTo(day(maxYear, maxYearMonth, 1)) > 0) showMonth(maxYear, maxYearMonth);
        invalidate();
    }

    public Calendar getMinRangeCalendar() {
        return minRange;
    }

    public Calendar getMaxRangeCalendar() {
        return maxRange;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** Shows the range start..end as picked; a range that is reversed or leaves the allowed range is ignored. */
    public void setSelectCalendarRange(Calendar start, Calendar end) {
        if (start == null || end == null || start.compareTo(end) > 0
                || start.compareTo(minRange) < 0 || end.compareTo(maxRange) > 0) return;
        selectStart = start;
        selectEnd = end;
        invalidate();
    }

    /** Shows the month of the given day (month 1 to 12) and tells the month listener of it, even when it was shown. */
    public void scrollToCalendar(int year, int month, int day) {
        boolean shown = year == shownYear && month == shownMonth;
        showMonth(year, month);
        if (shown && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** Shows the month after the one shown (the real view animates the change). */
    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** Shows the month before the one shown. */
    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void pick(Calendar c) {
        if (c.compareTo(minRange) < 0 || c.compareTo(maxRange) > 0) {
            if (rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(c);
            return;
        }
        boolean isEnd = selectStart != null && selectEnd == null && c.compareTo(selectStart) >= 0;
        if (isEnd) {
            selectEnd = c;
        } else {
            selectStart = c;
            selectEnd = null;
        }
        invalidate();
        if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(c, isEnd);
    }

    /** Weekday column (Sunday first) of the first day of the month shown, and the month's length. */
    private int[] monthLayout() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return new int[] {c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int[] layout = monthLayout();
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * 6 / getHeight());
            int dayOfMonth = row * 7 + column - layout[0] + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= layout[1]) pick(day(shownYear, shownMonth, dayOfMonth));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] layout = monthLayout();
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        paint.setTextSize(cellHeight / 3);
        for (int d = 1; d <= layout[1]; d++) {
            int cell = layout[0] + d - 1;
            float x = (cell % 7 + .5f) * cellWidth;
            float y = (cell / 7 + .5f) * cellHeight;
            Calendar c = day(shownYear, shownMonth, d);
            boolean picked = selectStart != null && (selectEnd == null ? c.equals(selectStart)
                    : c.compareTo(selectStart) >= 0 && c.compareTo(selectEnd) <= 0);
            if (picked) {
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2, paint);
            }
            boolean allowed = c.compareTo(minRange) >= 0 && c.compareTo(maxRange) <= 0;
            paint.setColor(allowed ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(d), x, y + paint.getTextSize() / 3, paint);
        }
    }
}
