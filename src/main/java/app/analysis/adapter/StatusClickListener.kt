package app.analysis.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on a status row moves the selection mark to it and hands its status to the adapter's
 * handler.
 */
class StatusClickListener(
    private val adapter: BgStatusAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.handler(adapter.differ.currentList[position])
    }
}
