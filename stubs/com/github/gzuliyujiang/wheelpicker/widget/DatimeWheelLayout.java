/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout (AndroidPicker WheelPicker), which Maven
 * Central does not serve (it is published on JitPack only). Five wheels side by side: year, month and day, limited
 * to the range, then hour (0 to 23) and minute (0 to 59); the seconds come from the default value. Each time a
 * wheel comes to rest the wheels to its right are refilled for the new year or month and the listener is told.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Until the app calls setRange, the constructor's range is the current moment at both ends, so the
 * year, month and day wheels each hold a single value. The range bounds only those three wheels:
 * hour and minute always run over 0 to 23 and 0 to 59, even on the first or last day of the range.
 * Every report to the listener carries the second from the last default value, since no wheel
 * changes it.
 */
public class DatimeWheelLayout extends LinearLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private final WheelView hourWheelView;
    private final WheelView minuteWheelView;
    private DatimeEntity startValue = DatimeEntity.now();
    private DatimeEntity endValue = DatimeEntity.now();
    /** The selection: year, month, day, hour, minute, second. */
    private final int[] selected = new int[6];
    private OnDatimeSelectedListener onDatimeSelectedListener;
    private final OnWheelChangedListener wheelListener = new WheelListener();

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = addWheel(context);
        monthWheelView = addWheel(context);
        dayWheelView = addWheel(context);
        hourWheelView = addWheel(context);
        minuteWheelView = addWheel(context);
        setRange(startValue, endValue, null);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setOnWheelChangedListener(wheelListener);
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    public WheelView getHourWheelView() {
        return hourWheelView;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public void setOnDatimeSelectedListener(OnDatimeSelectedListener listener) {
        onDatimeSelectedListener = listener;
    }

    /** An unset start or end is now; an unset default value is now, kept within the range. */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        this.startValue = startValue != null ? startValue : DatimeEntity.now();
        this.endValue = endValue != null ? endValue : DatimeEntity.now();
        setDefaultValue(defaultValue != null ? defaultValue : DatimeEntity.now());
    }

    /** Selects value, kept within the range, without telling the listener. */
    public void setDefaultValue(DatimeEntity value) {
        if (value.toTimeInMillis() < startValue.toTimeInMillis()) value = startValue;
        else if (value.toTimeInMillis() > endValue.toTimeInMillis()) value = endValue;
        DateEntity date = value.getDate() != null ? value.getDate() : DateEntity.today();
        TimeEntity time = value.getTime() != null ? value.getTime() : TimeEntity.target(0, 0, 0);
        int[] values = {date.getYear(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time.getSecond()};
        System.arraycopy(values, 0, selected, 0, 6);
        fill(0);
    }

    /** Refills the wheels from index first on (0 year .. 4 minute), keeping each selection within its bounds. */
    private void fill(int first) {
        DateEntity start = startValue.getDate() != null ? startValue.getDate() : DateEntity.today();
        DateEntity end = endValue.getDate() != null ? endValue.getDate() : DateEntity.today();
        boolean atStart = true;
        boolean atEnd = true;
        int[] lows = {start.getYear(), 1, 1, 0, 0};
        int[] highs = {end.getYear(), 12, 31, 23, 59};
        int[] startParts = {start.getYear(), start.getMonth(), start.getDay()};
        int[] endParts = {end.getYear(), end.getMonth(), end.getDay()};
        WheelView[] wheels = {yearWheelView, monthWheelView, dayWheelView, hourWheelView, minuteWheelView};
        for (int i = 0; i < wheels.length; i++) {
            int low = lows[i];
            int high = highs[i];
            if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(selected[0], selected[1] - 1, 1);
                high = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (i > 0 && i < 3) {
                if (atStart) low = startParts[i];
                if (atEnd) high = Math.min(high, endParts[i]);
            }
            selected[i] = Math.max(low, Math.min(high, selected[i]));
            if (i < 3) {
                atStart &= selected[i] == startParts[i];
                atEnd &= selected[i] == endParts[i];
            }
            if (i < first) continue;
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) items.add(v);
            wheels[i].setData(items);
            wheels[i].setDefaultValue(selected[i]);
        }
    }

    private final class WheelListener implements OnWheelChangedListener {
        @Override
        public void onWheelSelected(WheelView view, int position) {
            WheelView[] wheels = {yearWheelView, monthWheelView, dayWheelView, hourWheelView, minuteWheelView};
            for (int i = 0; i < wheels.length; i++) {
                if (wheels[i] != view) continue;
                Integer value = view.getCurrentItem();
                selected[i] = value;
                fill(i + 1);
            }
            if (onDatimeSelectedListener != null) {
                onDatimeSelectedListener.onDatimeSelected(selected[0], selected[1], selected[2], selected[3], selected[4], selected[5]);
            }
        }

        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    }
}
