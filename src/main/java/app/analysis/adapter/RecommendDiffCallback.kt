/*
 * Tells DiffUtil how to compare Recommend values in a list.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil

class RecommendDiffCallback : DiffUtil.ItemCallback<Recommend>() {
    /**
     * Every pair counts as the same item, so only areContentsTheSame decides whether a row is
     * rebound.
     */
    override fun areItemsTheSame(oldItem: Recommend, newItem: Recommend): Boolean = true
    override fun areContentsTheSame(oldItem: Recommend, newItem: Recommend): Boolean
         = oldItem == newItem
}
