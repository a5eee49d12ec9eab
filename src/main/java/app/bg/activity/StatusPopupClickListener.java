/*
 * Handles two clicks, picked by kind. Kind 0 builds and shows a full-window status picker over a
 * BgrActivity. It inflates the popup layout, fills a RecyclerView with the fixed status list and
 * preselects the row matching the record's stored status. It then keeps the popup on the activity
 * so that a second tap while it shows does nothing. Any other kind closes an EvaluateDialog and
 * passes its default rating to the dialog's listener.
 */
package app.bg.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.adapter.BgStatusAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import app.heartrate.databinding.BgrActivityBinding;
import app.dialog.EvaluateDialog;
import app.dialog.RatingListener;
import kotlin.collections.ArraysKt;

import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.activity.bg.BGStatus;
import com.r.h.hr.heartrate.activity.bg.BgrActivity;

import java.util.Iterator;
import java.util.List;

public final class StatusPopupClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch; the owner must be a BgrActivity for 0 and an EvaluateDialog for any
     * other value, or the cast fails.
     */
    public final int kind;
    public final Object owner;

    public StatusPopupClickListener(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                BgrActivity activity = (BgrActivity)owner;
                // A popup is built only when none is showing and the activity is not finishing, so
                // repeated taps never stack popups and nothing is attached to a closing window.
                if (!(activity.statusPopup != null
                        && activity.statusPopup.isShowing())) {
                    if (!activity.isFinishing()) {
                        View popupView = activity.getLayoutInflater()
                                .inflate(R.layout.bgs_pop, null, false);
                        // The id variable is reassigned before each lookup so that, if a child is
                        // missing, the exception below names the view that failed.
                        int id = R.id.next;
                        AppCompatButton btnNext =
                                (AppCompatButton) ViewBindings
                                        .findChildViewById(popupView, id);
                        if (btnNext != null) {
                            id = R.id.status_rv;
                            RecyclerView rvStatus =
                                    (RecyclerView) ViewBindings
                                            .findChildViewById(popupView, id);
                            if (rvStatus != null) {
                                ConstraintLayout constraintLayout =
                                        (ConstraintLayout) popupView;
                                LayoutInflater layoutInflater =
                                        activity.getLayoutInflater();
                                BgrStatusSelectedHandler callback = new BgrStatusSelectedHandler(activity);
                                BgStatusAdapter adapter =
                                        new BgStatusAdapter(activity, layoutInflater,
                                                callback);
                                // A new list copied from the shared status array, so submitting it
                                // to the adapter never hands over the array itself.
                                List statuses = ArraysKt.toList(
                                        BgStatuses.statuses);
                                BgStatusType statusType = null;
                                String currentStatus =
                                        activity.bgRecord.status;
                                // Linear scan over every BgStatusType for one whose label equals
                                // the stored status string; areEqual tolerates a null status
                                // without throwing.
                                BgStatusType[] types =
                                        BgStatusType.values();
                                int n = types.length;
                                int index = 0;

                                // find the status type matching the record's stored value
                                while (true) {
                                    if (index >= n)
                                        break;
                                    BgStatusType type = types[index];
                                    if (Intrinsics
                                            .areEqual(type.label, currentStatus)) {
                                        statusType = type;
                                        break;
                                    }
                                    ++index;
                                }
                                // A status that matches no label falls back to Default, so the
                                // search below always has a type to look for.
                                if (statusType == null) {
                                    statusType = BgStatusType.Default;
                                }

                                // position of that status in the list, -1 when absent
                                int position = -1;
                                int i = 0;
                                for (Iterator iterator = statuses.iterator(); iterator
                                        .hasNext(); ) {
                                    // Enum types are compared by identity; the first BGStatus
                                    // carrying the type wins.
                                    if (((BGStatus)iterator.next()).getStatus() == statusType) {
                                        position = i;
                                        break;
                                    }
                                    i++;
                                }

                                int selection = position;
                                // Example: if the type sits at index 3 of statuses, row 3 is
                                // preselected; if no entry carries it, position stays -1 and row 0
                                // is preselected instead.
                                if (position == -1) {
                                    selection = 0;
                                }

                                adapter.selectedPosition = selection;
                                adapter.differ.submitList(statuses,
                                        null);
                                rvStatus.setAdapter(adapter);
                                rvStatus.setLayoutManager(
                                        new LinearLayoutManager(activity));
                                // The popup fills the window; the final true makes it
                                // focusable.
                                PopupWindow popUp =
                                        new PopupWindow(constraintLayout,
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                btnNext.setOnClickListener(new DialogClickListener(popUp, 0));
                                popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                popUp.setOutsideTouchable(false);
                                // Any dismissal of the popup is reported through this listener,
                                // whichever way the popup closes.
                                popUp.setOnDismissListener(new PopupDismissListener(activity));
                                BgrActivityBinding binding =
                                        activity.binding;

                                popUp.showAsDropDown(
                                        binding.rootLayout, 48,
                                        0, 0);
                                // dim the activity behind the popup
                                Window window =
                                        activity.getWindow();
                                // The alpha below also makes the activity window 70% opaque.
                                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                // The window attributes are read, changed and written back,
                                // because editing the returned params alone does not update the
                                // window.
                                WindowManager.LayoutParams params =
                                        window.getAttributes();
                                params.alpha = 0.7F;
                                window.setAttributes(params);
                                // Stored so that the isShowing check at the top of this branch
                                // blocks a second popup while this one is open.
                                activity.statusPopup =
                                        popUp;
                                return;
                            }
                        }

                        // Reached only when the Next button or the status list is absent from the
                        // inflated layout.
                        throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(id)));
                    }
                }

                return;
            }

            default: {
                EvaluateDialog dialog =
                        (EvaluateDialog)owner;
                // The dialog is dismissed first and its default rating is reported afterwards;
                // with no listener set, the click only closes the dialog.
                dialog.dismissAllowingStateLoss();
                RatingListener listener =
                        dialog.listener;
                if (listener != null) {
                    listener.onRatingChanged(dialog.defaultRating);
                }
                return;
            }
        }
    }
}
