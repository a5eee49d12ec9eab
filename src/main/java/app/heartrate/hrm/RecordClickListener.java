/*
 * Sends a click by kind. A kind of 0 has an HrmActivity select status code 3 for a StatusBinding.
 * Any other kind hands the HeartRateRecord given at construction to the RecordAdapter's listener.
 */
package app.heartrate.hrm;

import android.view.View;

import app.analysis.adapter.RecordAdapter;
import app.health.HeartRateRecord;
import app.heartrate.databinding.StatusBinding;
import kotlin.jvm.functions.Function1;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;
import kotlin.Unit;

public final class RecordClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HrmActivity activity = (HrmActivity) target;
                StatusBinding binding = (StatusBinding) argument;
                activity.selectStatus(binding, 3);
                return;
            }
            default: {
                RecordAdapter adapter = (RecordAdapter) target;
                // The record is captured when the listener is built and is not looked up by
                // position, so the row's current adapter position plays no part.
                HeartRateRecord record = (HeartRateRecord) argument;
                Function1<HeartRateRecord, Unit> listener = adapter.getListener();
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.invoke(record);
                }
                return;
            }
        }
    }
}
