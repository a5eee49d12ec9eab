/*
 * Handles three unrelated clicks, chosen by the action code given at construction, and casts
 * target to the type that code expects. Action 0 opens a full-screen date-time picker popup over a
 * BprActivity, limited to the last year and preset to the record's time. It also wires the cancel,
 * confirm and dismiss listeners and dims the window behind the popup. Action 1 opens WActivity
 * from SActivity with a link extra, and any other code calls onHeartRateClick(false) on a
 * DatePageFragment.
 */
package app.heartrate.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.r.h.hr.heartrate.activity.bp.BprActivity;
import com.r.h.hr.heartrate.activity.s.SActivity;
import com.r.h.hr.heartrate.activity.w.WActivity;

import app.health.BpRecord;
import app.heartrate.databinding.PickerDialogBinding;
import app.heartrate.databinding.BprActivityBinding;

import date.ui.DatePageFragment;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BpClickListener implements View.OnClickListener {
    /**
     * Action 0 expects a BprActivity, 1 expects an SActivity and any other value expects a
     * DatePageFragment; a target of the wrong type fails with a ClassCastException.
     */
    public final int action;
    public final Object target;

    public BpClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BprActivity activity = (BprActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PopupWindow popupWindow = activity.timePopup;
                // Nothing opens while a popup from an earlier click is still showing or the
                // activity is finishing, so a repeated tap does not stack a second popup.
                if (!(popupWindow != null && popupWindow.isShowing()) && !activity.isFinishing()) {
                    Object createFailure;
                    PickerDialogBinding binding = PickerDialogBinding.inflate(activity.getLayoutInflater());
                    binding.picker.setOnDatimeSelectedListener(new BpTimeListener(activity));
                    DatimeEntity start = DatimeEntity.now();
                    Calendar calendar = Calendar.getInstance();
                    // The earliest selectable moment is one year before now at the current time of
                    // day, and the latest is now.
                    calendar.add(Calendar.YEAR, -1);
                    start.setDate(DateEntity.target(calendar));
                    DatimeWheelLayout datimeWheelLayout = binding.picker;
                    DatimeEntity end = DatimeEntity.now();
                    datimeWheelLayout.setRange(start, end, null);
                    // The hour and minute wheels wrap around, so scrolling past the last value
                    // returns to the first.
                    datimeWheelLayout.getHourWheelView().setCyclicEnabled(true);
                    datimeWheelLayout.getMinuteWheelView().setCyclicEnabled(true);
                    try {
                        SimpleDateFormat simpleDateFormat = activity.dateFormat;
                        BpRecord bpRecord = activity.bpRecord;
                        if (bpRecord != null) {
                            // Formatting and then parsing with the same pattern drops any detail
                            // the pattern does not print.
                            createFailure = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(bpRecord.time)));
                        } else {
                            // This throw happens inside the try, so a missing bpRecord is caught
                            // below and only means that no default is set.
                            Intrinsics.throwUninitializedPropertyAccessException("bpRecord");
                            throw null;
                        }
                    } catch (Throwable th) {
                        createFailure = ResultKt.createFailure(th);
                    }
                    // A Result.Failure, whether from a parse error or a missing record, becomes
                    // null and leaves the picker on its own default.
                    Date date = (Date) (createFailure instanceof Result.Failure ? null : createFailure);
                    if (date != null) {
                        DatimeEntity defaultValue = new DatimeEntity();
                        Calendar dateCalendar = Calendar.getInstance();
                        dateCalendar.setTime(date);
                        defaultValue.setDate(DateEntity.target(dateCalendar));
                        Calendar timeCalendar = Calendar.getInstance();
                        timeCalendar.setTime(date);
                        // The preset copies the parsed date plus its hour, minute and second, with
                        // the hour read on the 24-hour HOUR_OF_DAY field.
                        defaultValue.setTime(TimeEntity.target(timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), timeCalendar.get(Calendar.SECOND)));
                        datimeWheelLayout.setDefaultValue(defaultValue);
                    }
                    // The popup fills the screen, and true makes it focusable.
                    PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    // Cancel dismisses the popup through MultiActionClickListener action 0, while
                    // confirm checks the chosen time and stores it.
                    binding.cancelButton.setOnClickListener(new MultiActionClickListener(popup, 0));
                    binding.confirmButton.setOnClickListener(new BpTimeConfirmListener(activity, popup));
                    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popup.setOutsideTouchable(false);
                    // The dismiss listener undoes the dimming applied below, whichever button
                    // closes the popup.
                    popup.setOnDismissListener(new DimResetOnDismiss(activity));
                    BprActivityBinding pageBinding = activity.binding;
                    if (pageBinding != null) {
                        popup.showAsDropDown(pageBinding.getRoot(), 48, 0, 0);
                        Window window = activity.getWindow();
                        // Dims the activity window to alpha 0.7 behind the popup, and
                        // DimResetOnDismiss later sets it back to 1.0.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.alpha = 0.7f;
                        window.setAttributes(layoutParams);
                        // Storing the popup lets the isShowing check above block a second one.
                        activity.timePopup = popup;
                    } else {
                        // Unlike bpRecord, a missing binding sits outside the try, so it
                        // propagates out of onClick after the popup was built but before it shows.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                SActivity startPage = (SActivity) target;
                Intrinsics.checkNotNullParameter(startPage, "this$0");
                Intent intent = new Intent(startPage, WActivity.class);
                intent.putExtra("link", "https://policies.example/terms");
                startPage.startActivity(intent);
                return;
            default:
                DatePageFragment datePageFragment = (DatePageFragment) target;
                Intrinsics.checkNotNullParameter(datePageFragment, "this$0");
                datePageFragment.onHeartRateClick(false);
        }
    }
}
