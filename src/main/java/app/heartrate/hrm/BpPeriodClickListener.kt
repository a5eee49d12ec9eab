package app.heartrate.hrm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analysis.adapter.BpPeriodAdapter

/**
 * A tap on a period row of the blood-pressure analysis moves the highlight to it and hands its
 * position to the adapter's listener, which shows that period's averages.
 */
class BpPeriodClickListener(
    private val kind: Int,
    private val adapter: BpPeriodAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.listener(position)
    }
}
