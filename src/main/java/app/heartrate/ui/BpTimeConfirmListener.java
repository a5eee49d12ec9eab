/*
 * Confirms the time chosen in the blood pressure popup. A time later than now is refused.
 * Otherwise the popup closes, the chosen instant is stored on the activity's record, and the
 * page's time field shows it formatted.
 */
package app.heartrate.ui;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.activity.bp.BprActivity;

import app.health.BpRecord;
import app.heartrate.databinding.BprActivityBinding;

import java.text.Format;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class BpTimeConfirmListener implements View.OnClickListener {

    public final BprActivity activity;
    public final PopupWindow popup;

    public BpTimeConfirmListener(BprActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(popup, "$this_apply");
        // selectedCalendar is compared with the clock at tap time, and a future choice shows a
        // toast while keeping the popup open for another pick.
        if (activity.selectedCalendar.after(Calendar.getInstance())) {
            Toast.makeText(activity, R.string.bp_time_error_prompt_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissing first also fires DimResetOnDismiss, so the window is undimmed before the
        // record changes.
        popup.dismiss();
        BpRecord bpRecord = this.activity.bpRecord;
        if (bpRecord != null) {
            bpRecord.time = activity.selectedCalendar.getTimeInMillis();
            BprActivityBinding binding = activity.binding;
            if (binding != null) {
                TextView footer = binding.time;
                Format format = activity.dateFormat;
                BpRecord record = activity.bpRecord;
                if (record != null) {
                    // The label shows the stored milliseconds through dateFormat, the same pattern
                    // the picker used to preset itself.
                    footer.setText(format.format(Long.valueOf(record.time)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bpRecord");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A record or binding that was never set makes the confirm tap throw after the popup
            // has already been dismissed.
            Intrinsics.throwUninitializedPropertyAccessException("bpRecord");
            throw null;
        }
    }
}
