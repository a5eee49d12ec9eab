package app.heartrate.ui;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener;
import com.r.h.hr.heartrate.activity.bp.BprActivity;

import java.util.Calendar;

// Stores the picked date and time in the blood-pressure page's calendar, as BgTimeListener does
// for glucose.
public final class BpTimeListener implements OnDatimeSelectedListener {
    public final BprActivity activity;

    public BpTimeListener(BprActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDatimeSelected(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = activity.selectedCalendar;
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }
}
