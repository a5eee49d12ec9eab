/*
 * Lists HeartRateRecord entries, showing each record's bpm and formatted time, in a RecyclerView
 * backed by an AsyncListDiffer. The inflater is supplied by the caller and used for every row.
 * onCreateViewHolder checks four child views in a fixed order and reports the first one that is
 * missing. onBindViewHolder fills the text and attaches a RecordClickListener built from this
 * adapter and the record. listener keeps the callback given at construction.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.health.HeartRateRecord
import app.heartrate.databinding.SummaryItemBinding
import app.heartrate.hrm.RecordClickListener
import com.heart.rat.detection.record.R
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Locale

class RecordAdapter(
    val inflater: LayoutInflater,
    listener: (HeartRateRecord) -> Unit
) : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    val listener: (HeartRateRecord) -> Unit = listener
    /**
     * Date and 24-hour time to the minute. The default locale is read once when the adapter is
     * created, and this one formatter is shared by every bind.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    class RecordViewHolder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)



    /**
     * areItemsTheSame matches rows by recordId. areContentsTheSame treats them as unchanged only when equals holds for the
     * whole record.
     */
    class RecordDiffCallback : DiffUtil.ItemCallback<HeartRateRecord>() {
        override fun areItemsTheSame(oldItem: HeartRateRecord, newItem: HeartRateRecord): Boolean {
            // Records with the same id keep their row, so an edited record updates in place
            // instead of being removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HeartRateRecord, newItem: HeartRateRecord): Boolean {
            // Relies on the record's equals, so any differing compared field rebinds the row.
            return oldItem == newItem
        }
    }

    /**
     * Keeps the current record list and computes diffs with RecordDiffCallback off the main
     * thread.
     */
    val differ =
        androidx.recyclerview.widget.AsyncListDiffer(this, RecordDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = inflater.inflate(
            (R.layout.hrh_item),
            parent, false
        )
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.bpm
        val bpmView = ViewBindings.findChildViewById<View>(view, R.id.bpm) as AppCompatTextView?
        if (bpmView != null) {
            missingId = R.id.mi
            // mi and rview must be present, but neither is kept in the binding. Only bpm and time
            // are passed on.
            if (ViewBindings.findChildViewById<View>(view, R.id.mi) as AppCompatImageView? != null) {
                missingId = R.id.rview
                if (ViewBindings.findChildViewById<View>(view, R.id.rview) as AppCompatTextView? != null) {
                    missingId = R.id.time
                    val timeView = ViewBindings.findChildViewById<View>(view, R.id.time) as AppCompatTextView?
                    if (timeView != null) {
                        // The root must be a ConstraintLayout. bpmView becomes titleText and
                        // timeView becomes valueText.
                        return RecordViewHolder(
                            SummaryItemBinding(view as ConstraintLayout, bpmView, timeView)
                        )
                    }
                }
            }
        }
        // Names the first view that was not found. For example, if bpm and mi exist but rview does
        // not, the message names R.id.rview.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val item = differ.currentList[position]
        // bpm is shown as its plain toString form, with no unit added.
        holder.binding.titleText.text = item.bpm.toString()
        holder.binding.valueText.text = dateFormat.format(item.time)
        // The record bound at this position is captured in the listener, and a new listener
        // replaces the old one on each rebind.
        holder.binding.root.setOnClickListener(RecordClickListener(1, this, item))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
