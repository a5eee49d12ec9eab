/*
 * Supplies DiffUtil comparisons for Int lists. Any pair counts as the same item, and contents
 * match by value.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil

class IntDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = true

    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

}
