package app.analysis.adapter

import android.view.LayoutInflater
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
import viewutil.ViewFinder
import java.text.SimpleDateFormat
import java.util.Locale

class RecordAdapter(
    val inflater: LayoutInflater,
    listener: (HeartRateRecord) -> Unit
) : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    val listener: (HeartRateRecord) -> Unit = listener
    /**
     * One shared formatter. SimpleDateFormat is not thread-safe, so format only on the binding
     * thread. Output follows the device locale.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    class RecordViewHolder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)



    /**
     * WWR matches rows by recordId. rR treats them as unchanged only when equals holds for the
     * whole record.
     */
    class RecordDiffCallback : DiffUtil.ItemCallback<HeartRateRecord>() {
        override fun WWR(oldItem: HeartRateRecord, newItem: HeartRateRecord): Boolean {
            return oldItem.recordId == newItem.recordId
        }

        override fun rR(oldItem: HeartRateRecord, newItem: HeartRateRecord): Boolean {
            return oldItem == newItem
        }
    }

    val differ =
        androidx.recyclerview.widget.AsyncListDiffer(this, RecordDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = inflater.inflate(
            (R.layout.hrh_item),
            parent, false
        )
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.bpm
        val bpmView = ViewFinder.findChildViewById(R.id.bpm, view) as AppCompatTextView?
        if (bpmView != null) {
            missingId = R.id.mi
            // The mi and rview views only have to exist; the binding does not keep them.
            if (ViewFinder.findChildViewById(R.id.mi, view) as AppCompatImageView? != null) {
                missingId = R.id.rview
                if (ViewFinder.findChildViewById(R.id.rview, view) as AppCompatTextView? != null) {
                    missingId = R.id.time
                    val timeView = ViewFinder.findChildViewById(R.id.time, view) as AppCompatTextView?
                    if (timeView != null) {
                        // Throws ClassCastException if the layout root is not a ConstraintLayout.
                        return RecordViewHolder(
                            SummaryItemBinding(view as ConstraintLayout, bpmView, timeView)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.titleText.text = item.bpm.toString()
        // Minute precision with no seconds, per the pattern above.
        holder.binding.valueText.text = dateFormat.format(item.time)
        // A fresh listener on each bind, so a click reports the record bound now, not one from
        // before recycling.
        holder.binding.root.setOnClickListener(RecordClickListener(1, this, item))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
