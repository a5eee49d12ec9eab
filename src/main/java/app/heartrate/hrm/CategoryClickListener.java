package app.heartrate.hrm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analysis.adapter.CategoryTabAdapter;

/**
 * A category tab: moves the selection to the tapped tab, rebinds both tabs and hands the tab's
 * category to the adapter's listener.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryTabAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public CategoryClickListener(int kind, CategoryTabAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = adapter.getSelectedPosition();
        adapter.setSelectedPosition(position);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        adapter.getListener().invoke(adapter.getDiffer().getCurrentList().get(position).getCategory());
    }
}
