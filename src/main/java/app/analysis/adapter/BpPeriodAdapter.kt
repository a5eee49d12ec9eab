/*
 * Shows a list of BPAverage period labels in a RecyclerView and highlights the row at
 * selectedPosition. The rows come from differ: callers submit lists to it, and getItemCount and
 * onBindViewHolder read its currentList. Each bind hands this adapter and the holder to a
 * BpPeriodClickListener, and listener keeps the Int callback passed in at construction.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.heartrate.databinding.StatusTextBinding
import app.heartrate.hrm.BpPeriodClickListener
import com.heart.rat.detection.record.R

class BpPeriodAdapter(
    periodSelectListener: (Int) -> Unit
) : RecyclerView.Adapter<BpPeriodAdapter.BpPeriodViewHolder>() {

    val listener: (Int) -> Unit = periodSelectListener

    /**
     * Index of the highlighted row. It starts at 0, so the first period is marked. Assigning it
     * does not notify the adapter.
     */
    var selectedPosition = 0

    class BpPeriodViewHolder(val binding: StatusTextBinding) :
        RecyclerView.ViewHolder(binding.primaryText)


    /**
     * Keeps the current list and runs the diff off the main thread when a new list is submitted.
     * Every read goes through currentList.
     */
    val differ =
        androidx.recyclerview.widget.AsyncListDiffer(this, BpAverageDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BpPeriodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.bp_period_item,
            parent, false
        )
        /**
         * The inflated root is required. A null result throws with the message "rootView".
         */
        if (view == null) {
            throw NullPointerException("rootView")
        }
        /**
         * The layout root must itself be an AppCompatTextView, and the same view fills both
         * binding fields.
         */
        val textView = view as AppCompatTextView
        val binding = StatusTextBinding(textView, textView)

        return BpPeriodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BpPeriodViewHolder, position: Int) {
        holder.binding.secondaryText.apply {
            // period is a string resource id, which is resolved against the row's context.
            text = context.getString(differ.currentList[position].period)
            isSelected = (position == selectedPosition)
        }
        // A new listener is attached on every bind, so a recycled holder never keeps the previous
        // row's listener.
        holder.binding.primaryText.setOnClickListener(BpPeriodClickListener(1, this@BpPeriodAdapter, holder))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
