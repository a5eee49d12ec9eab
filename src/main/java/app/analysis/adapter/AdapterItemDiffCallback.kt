/*
 * Diff rules for AdapterItem lists, comparing content with equals.
 */
package app.analysis.adapter

import androidx.recyclerview.widget.DiffUtil

class AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // Every pair counts as the same item, so any difference is reported as an in-place content
        // change.
        return true
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem == newItem
    }
}
