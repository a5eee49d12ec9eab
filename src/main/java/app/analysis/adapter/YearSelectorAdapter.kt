/*
 * Lists years from an AsyncListDiffer as text rows separated by dividers. The row at selectedIndex
 * is shown selected. A tapped row reports its adapter position through onItemClick.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.heartrate.databinding.OverlayBinding
import com.heart.rat.detection.record.R

class YearSelectorAdapter(
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<YearSelectorAdapter.YearViewHolder>() {

    /**
     * Compared with the position on each bind. No code in this class changes it, so whoever
     * changes it must also trigger a rebind before the highlight moves.
     */
    @JvmField
    var selectedIndex = 0


    @JvmField
    val differ = AsyncListDiffer(this, IntDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dy_item, parent, false)
        // missingId names the view being looked up, so the exception reports date_year or split,
        // whichever is absent first.
        var missingId = R.id.date_year
        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_year)
        if (titleText != null) {
            missingId = R.id.split
            val split = ViewBindings.findChildViewById<View>(view, R.id.split)
            if (split != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                return YearViewHolder(OverlayBinding(view as ConstraintLayout, titleText, split))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        with(holder.binding) {
            // Each Int in the list is shown in decimal as it stands.
            titleText.text = differ.currentList[position].toString()
            titleText.isSelected = selectedIndex == position
            // Only the last row hides its divider. With five years, rows 0 to 3 show it and row 4
            // does not.
            divider.isVisible = position != itemCount - 1
            root.setOnClickListener {
                // The index is passed, not the year. The year is read from differ.currentList.
                onItemClick(holder.bindingAdapterPosition)
            }
        }
    }

    class YearViewHolder(val binding: OverlayBinding) : RecyclerView.ViewHolder(binding.root)

}
