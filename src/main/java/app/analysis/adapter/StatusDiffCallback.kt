/*
 * Tells DiffUtil how to compare BGStatus entries in a list.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil
import com.r.h.hr.heartrate.activity.bg.BGStatus

class StatusDiffCallback : DiffUtil.ItemCallback<BGStatus>() {
    override fun areItemsTheSame(oldItem: BGStatus, newItem: BGStatus): Boolean = true
    /**
     * Only img and status are compared, and a row is rebound when either of them differs.
     */
    override fun areContentsTheSame(oldItem: BGStatus, newItem: BGStatus): Boolean
         = oldItem.img==newItem.img && oldItem.status == newItem.status
}
