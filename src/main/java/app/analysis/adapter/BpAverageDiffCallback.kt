/*
 * Tells DiffUtil how to compare BPAverage rows: any two entries count as the same item, and their
 * contents match only when period is equal.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil
import com.r.h.hr.heartrate.activity.bp.BPAverage

class BpAverageDiffCallback : DiffUtil.ItemCallback<BPAverage>() {
    override fun areItemsTheSame(
        oldItem: BPAverage,
        newItem: BPAverage
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: BPAverage,
        newItem: BPAverage
    ): Boolean {
        return oldItem.period == newItem.period
    }
}
