/*
 * Supplies DiffUtil comparisons for DailyDate lists. Every pair counts as the same item, so
 * changes are found only by comparing contents with ==.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil
import com.r.h.hr.heartrate.fragment.info.DailyDate

class DailyDateDiffCallback : DiffUtil.ItemCallback<DailyDate>() {
    override fun areItemsTheSame(oldItem: DailyDate, newItem: DailyDate): Boolean = true

    override fun areContentsTheSame(oldItem: DailyDate, newItem: DailyDate): Boolean =
        oldItem == newItem

}
