/*
 * Shows glucose averages in a RecyclerView, with one row per item holding a glucose value, a unit
 * label and a period text. Lists pass through the AsyncListDiffer in differ. getItemCount and
 * onBindViewHolder read differ.currentList, so rows always follow the list the differ last
 * applied. Each row's view holder is built by looking up three text views by id in the inflated
 * layout. If any of them is absent, it throws and names the first missing id.
 */
package com.r.h.hr.heartrate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BGAverage
import app.heartrate.databinding.ThreeTextBinding
import app.bg.activity.GlucoseUnit
import androidx.viewbinding.ViewBindings

class BGAverageAdapter(val context: Context) : RecyclerView.Adapter<BGAverageAdapter.BGAverageViewHolder>() {

    private class BGAverageDiffCallback : DiffUtil.ItemCallback<BGAverage>() {
        override fun areItemsTheSame(oldItem: BGAverage, newItem: BGAverage): Boolean {
            // Every pair counts as the same item, so rows are matched in order and only
            // areContentsTheSame decides which rows rebind.
            return true
        }

        override fun areContentsTheSame(oldItem: BGAverage, newItem: BGAverage): Boolean {
            // Rows rebind only when the old and new BGAverage are unequal by equals.
            return oldItem == newItem
        }
    }

    class BGAverageViewHolder(val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    val differ = AsyncListDiffer(this, BGAverageDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BGAverageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bga_item, parent, false)
        // Id of the first child view the layout lacks, for the error message
        var missingId = R.id.bg
        /**
         * The lookups are nested so that missingId names only the first absent view: if bg and
         * duration exist but unit does not, the message names R.id.unit.
         */
        val bg = ViewBindings.findChildViewById<View>(view, R.id.bg) as AppCompatTextView?
        if (bg != null) {
            missingId = R.id.duration
            val duration = ViewBindings.findChildViewById<View>(view, R.id.duration) as AppCompatTextView?
            if (duration != null) {
                missingId = R.id.unit
                val unit = ViewBindings.findChildViewById<View>(view, R.id.unit) as AppCompatTextView?
                if (unit != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return BGAverageViewHolder(ThreeTextBinding(view as ConstraintLayout, bg, duration, unit))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: BGAverageViewHolder, position: Int) {
        val binding = holder.binding
        val item = differ.currentList[position]
        // The glucose value is shown as its plain string form, with no rounding.
        binding.textView.text = "${item.glucose}"
        // Any unit other than MMOL gets the mg label.
        binding.textView2.text = context.getString(if (item.unit == GlucoseUnit.MMOL) R.string.blood_glucose_unit_mmol else R.string.blood_glucose_unit_mg)
        // period is read as a string resource id, not as display text.
        binding.textView1.text = context.getString(item.period)
    }
}
