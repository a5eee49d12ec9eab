/*
 * Confirm handler for the time popup on BgrActivity, comparing the calendar that BgTimeListener
 * filled against the current time. Only a time that is not later than now is accepted; it is
 * stored in the record as epoch milliseconds and shown in the dt text view through the activity's
 * dateFormat.
 */
package app.bg.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import java.text.Format;
import java.util.Calendar;

import app.heartrate.databinding.BgrActivityBinding;
import app.health.GlucoseRecord;
import kotlin.jvm.internal.Intrinsics;

// Rejects a time in the future; otherwise closes the popup, stores the picked time
// in the record and shows it formatted.
public final class TimePickClickListener implements View.OnClickListener {
    public final BgrActivity activity;
    public final PopupWindow popup;

    @Override
    public final void onClick(View view) {
        BgrActivity activity = this.activity;
        PopupWindow popup = this.popup;
        // Calendar.after means strictly later, so a time equal to now passes; on rejection the
        // popup stays open for another pick.
        if (activity.calendar.after(Calendar.getInstance())) {
            Toast.makeText(activity, R.string.bp_time_error_prompt_text, Toast.LENGTH_SHORT).show();
        } else {
            popup.dismiss();
            GlucoseRecord record = activity.bgRecord;
            if (record == null) {
                Intrinsics.throwUninitializedProperty("bgRecord");
                throw null;
            }
            record.time = activity.calendar.getTimeInMillis();
            BgrActivityBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            TextView timeText = binding.dt;
            Format format = activity.dateFormat;
            // The record is read again from the activity, so the text shows the time just stored.
            GlucoseRecord current = activity.bgRecord;
            if (current == null) {
                Intrinsics.throwUninitializedProperty("bgRecord");
                throw null;
            }
            // The time is boxed as a Long because Format.format takes an Object.
            timeText.setText(format.format(Long.valueOf(current.time)));
        }
    }

    public TimePickClickListener(BgrActivity bgrActivity, PopupWindow popupWindow) {
        this.activity = bgrActivity;
        this.popup = popupWindow;
    }
}
