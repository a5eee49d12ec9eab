/*
 * Shows blood glucose records in a list. Lists are pushed into differ, which diffs them off the
 * main thread, and getItemCount and onBindViewHolder read its committed list. onCreateViewHolder
 * checks the item layout's child views before building a SummaryBinding. onBindViewHolder writes
 * the time, an evaluation text chosen by the record's unit, the glucose value and a unit label.
 * Tapping a row passes its record to onItemClick.
 */
package app.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bg.activity.BgEvaluationUtils
import app.health.GlucoseRecord
import app.heartrate.databinding.SummaryBinding
import androidx.viewbinding.ViewBindings
import com.heart.rat.detection.record.R
import java.text.SimpleDateFormat
import java.util.Locale

class GlucoseRecordAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val onItemClick: (GlucoseRecord) -> Unit
) : RecyclerView.Adapter<GlucoseRecordAdapter.GlucoseViewHolder>() {

    /**
     * Rows are matched by id, and a matched row is rebound only when the records differ under ==.
     */
    class GlucoseDiffCallback : DiffUtil.ItemCallback<GlucoseRecord>() {
        override fun areItemsTheSame(oldItem: GlucoseRecord, newItem: GlucoseRecord): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GlucoseRecord, newItem: GlucoseRecord): Boolean = oldItem == newItem
    }

    class GlucoseViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    val differ = AsyncListDiffer(this, GlucoseDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlucoseViewHolder {
        val view = inflater.inflate(R.layout.bgh_item, parent, false)
        // missingId is set before each lookup so the exception names the first absent view; gi and
        // rview are checked but never passed to the binding.
        var missingId = R.id.bgm
        val bgm = ViewBindings.findChildViewById<View>(view, R.id.bgm) as AppCompatTextView?
        if (bgm != null) {
            missingId = R.id.evaluations
            val evaluations = ViewBindings.findChildViewById<View>(view, R.id.evaluations) as AppCompatTextView?
            if (evaluations != null) {
                missingId = R.id.gi
                if ((ViewBindings.findChildViewById<View>(view, R.id.gi) as AppCompatImageView?) != null) {
                    missingId = R.id.rview
                    if ((ViewBindings.findChildViewById<View>(view, R.id.rview) as AppCompatTextView?) != null) {
                        missingId = R.id.time
                        val time = ViewBindings.findChildViewById<View>(view, R.id.time) as AppCompatTextView?
                        if (time != null) {
                            missingId = R.id.unit
                            val unit = ViewBindings.findChildViewById<View>(view, R.id.unit) as AppCompatTextView?
                            if (unit != null) {
                                // A layout root other than ConstraintLayout fails this cast.
                                val layout = view as ConstraintLayout
                                val binding = SummaryBinding(layout, bgm, evaluations, time, unit)
                                return GlucoseViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: GlucoseViewHolder, position: Int) {
        holder.binding.apply {
            val record = differ.currentList[position]
            unitText.text = dateFormat.format(record.time)
            // Only the exact string "mmol" takes the mmol evaluation path; any other unit value,
            // including other spellings, uses getEvaluationRes. Both helpers take the glucose
            // value and the status.
            valueText.text = if (record.unit == "mmol")
                context.getString(BgEvaluationUtils.getEvaluationResFromMmol(record.glucose, record.status))
            else
                context.getString(BgEvaluationUtils.getEvaluationRes(record.glucose, record.status))
            // Written with toString, so no number formatting is applied.
            labelText.text = record.glucose.toString()
            // Uses the same "mmol" test as the evaluation text, so the unit label and the
            // evaluation always follow the same unit.
            noteText.text = if (record.unit == "mmol") context.getString(R.string.blood_glucose_unit_mmol)
            else context.getString(R.string.blood_glucose_unit_mg)
            // Replaced on every bind so it carries the record currently in this row.
            rootLayout.setOnClickListener { onItemClick(record) }
        }
    }
}
