/*
 * Picker callback that writes year through minute into the calendar held by BgrActivity;
 * TimePickClickListener later checks that same calendar against the current time before the record
 * takes it.
 */
package app.bg.activity;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import java.util.Calendar;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener;

// Stores the picked date and time in the activity's calendar.
public final class BgTimeListener implements OnDatimeSelectedListener {
    public final BgrActivity activity;

    @Override
    public final void onDatimeSelected(int year, int month, int day, int hour, int minute, int second) {
        BgrActivity activity = this.activity;
        Calendar calendar = activity.calendar;
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH counts from zero, so a picked month of 3 is stored as 2, which Calendar
        // reads as March.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }

    public BgTimeListener(BgrActivity bgrActivity) {
        this.activity = bgrActivity;
    }
}
