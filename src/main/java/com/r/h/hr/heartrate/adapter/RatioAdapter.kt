/*
 * Lists analysis entries, each shown as a tinted icon beside a label reading "description:
 * percent%". Lists pass through the AsyncListDiffer in differ, and counting and binding both read
 * differ.currentList. View holders are built by finding two child views by id and throwing if one
 * is absent. Construction also loads one drawable through AppCompatResources.
 */
package com.r.h.hr.heartrate.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import app.heartrate.databinding.HeaderBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

class RatioAdapter(val context: Context) : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {

    private class RatioDiffCallback : DiffUtil.ItemCallback<AnalysisInfo>() {
        override fun areItemsTheSame(oldItem: AnalysisInfo, newItem: AnalysisInfo): Boolean {
            // Every pair counts as the same item, so rows are matched in order and only content
            // equality triggers a rebind.
            return true
        }

        override fun areContentsTheSame(oldItem: AnalysisInfo, newItem: AnalysisInfo): Boolean {
            // Rows rebind only when the old and new AnalysisInfo are unequal by equals.
            return oldItem == newItem
        }
    }

    class RatioViewHolder(val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    val differ = AsyncListDiffer(this, RatioDiffCallback())

    init {
        // The loaded drawable is not kept
        AppCompatResources.getDrawable(context, R.drawable.risd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ratio_item, parent, false)
        // Id of the first child view the layout lacks, for the error message
        var missingId = R.id.desc
        // The lookups are nested so that missingId holds the first id not found, desc before mark.
        val desc = ViewBindings.findChildViewById<View>(view, R.id.desc) as AppCompatTextView?
        if (desc != null) {
            missingId = R.id.mark
            val mark = ViewBindings.findChildViewById<View>(view, R.id.mark) as AppCompatImageView?
            if (mark != null) {
                // The layout root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                return RatioViewHolder(HeaderBinding(view as LinearLayoutCompat, desc, mark))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val binding = holder.binding
        val item = differ.currentList[position]
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with item.color.
        binding.icon.setColorFilter(item.color, PorterDuff.Mode.SRC_IN)
        // percent is taken as a fraction, so 0.256 is shown as "25.6%". String.format uses the
        // default locale, which may print a comma as the decimal separator.
        binding.titleText.text = "${context.getString(item.descId)}: ${String.format("%.1f", item.percent * 100)}%"
    }
}
