/*
 * Builds and shows a full-screen date-time picker popup over a BgrActivity on click. The picker
 * covers the past year up to now and starts at the activity's current record time. Selection,
 * confirm and dismiss are handed to activity-side listeners. The popup is stored on the activity
 * so a later click can see whether one is already open.
 */
package ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import java.util.Calendar;

import app.bg.activity.BgTimeListener;
import app.bg.activity.TimePickClickListener;
import app.bg.activity.WindowDismissListener;
import app.heartrate.databinding.PickerDialogBinding;

/**
 * Kind 1 opens the blood-glucose time picker on a BgrActivity, as BpClickListener kind 0 does on
 * the blood-pressure page: one year back up to now, starting at the record's time.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BgrActivity activity = (BgrActivity) target;
        PopupWindow shown = activity.getTimePopup();
        // Returns early while the stored popup is still showing or the activity is finishing, so
        // repeated taps open at most one picker.
        if ((shown != null && shown.isShowing()) || activity.isFinishing()) return;
        PickerDialogBinding binding = PickerDialogBinding.inflate(activity.getLayoutInflater());
        binding.picker.setOnDatimeSelectedListener(new BgTimeListener(activity));
        DatimeEntity start = DatimeEntity.now();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // Only the date moves back a year and the time of day stays at now, so at 10:30 the lower
        // bound is 10:30 one year earlier.
        start.setDate(DateEntity.target(yearAgo));
        binding.picker.setRange(start, DatimeEntity.now(), null);
        // Cyclic wheels wrap around, so scrolling past 23 reaches 0 and past 59 reaches 0.
        binding.picker.getHourWheelView().setCyclicEnabled(true);
        binding.picker.getMinuteWheelView().setCyclicEnabled(true);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(activity.bgRecord.time);
        DatimeEntity value = new DatimeEntity();
        value.setDate(DateEntity.target(current));
        // Seconds are forced to 0, so the preset keeps only the record's hour and minute.
        value.setTime(TimeEntity.target(current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), 0));
        binding.picker.setDefaultValue(value);
        // -1 is MATCH_PARENT for width and height, and true makes the popup focusable.
        PopupWindow popup = new PopupWindow(binding.getRoot(), -1, -1, true);
        binding.cancelButton.setOnClickListener(v -> popup.dismiss());
        binding.confirmButton.setOnClickListener(new TimePickClickListener(activity, popup));
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(false);
        popup.setOnDismissListener(new WindowDismissListener(activity));
        popup.showAtLocation(activity.binding.getRoot(), android.view.Gravity.TOP, 0, 0);
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Drops the activity window to 70% opacity behind the popup.
        params.alpha = 0.7f;
        window.setAttributes(params);
        // Stored here so the early-return check sees this popup on the next click.
        activity.setTimePopup(popup);
    }
}
