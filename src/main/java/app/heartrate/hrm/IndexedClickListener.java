/*
 * Sends a click to one of two targets chosen by kind. A kind of 0 means an HrmActivity with a
 * StatusBinding, and any other value means a LanguageAdapter with one of its row holders. The
 * casts run only when the click arrives, so a kind that does not match the objects passed fails
 * with ClassCastException at that point.
 */
package app.heartrate.hrm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analysis.adapter.LanguageAdapter;
import app.heartrate.databinding.StatusBinding;
import kotlin.jvm.functions.Function1;
import com.r.h.hr.heartrate.activity.hrm.HrmActivity;

public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedClickListener(int kind, Object target, Object argument) {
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
                // Status code 8 is fixed here; other listeners pass 3, 5 or 6 to selectStatus.
                activity.selectStatus(binding, 8);
                return;
            }
            default: {
                LanguageAdapter adapter = (LanguageAdapter) target;
                RecyclerView.ViewHolder holder = (LanguageAdapter.LanguageViewHolder) argument;
                // Move the selection to the clicked row and refresh both rows
                int adapterPosition = holder.getAdapterPosition();
                int previous = adapter.selectedPosition;
                // Notifying both positions redraws the old row without its highlight and the new
                // row with it. A repeat click on the row already selected skips this step but
                // still reports the item.
                if (adapterPosition != previous) {
                    adapter.selectedPosition = adapterPosition;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapterPosition);
                }
                Function1 listener = adapter.onItemClick;
                if (listener != null) {
                    Object item = adapter.differ.getCurrentList().get(adapterPosition);
                    listener.invoke(item);
                }
                return;
            }
        }
    }
}
