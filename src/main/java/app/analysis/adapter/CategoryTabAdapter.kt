/*
 * Shows RecommendType tabs as text rows and highlights the tab at selectedPosition. Callers submit
 * RecommendCategory lists to differ, whose currentList feeds getItemCount and onBindViewHolder.
 * Each bind maps the category's enum ordinal to a label string and attaches a
 * CategoryClickListener built from this adapter and the holder. listener keeps the RecommendType
 * callback for use by that click handling.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.heartrate.databinding.TwoTextBinding
import app.heartrate.hrm.CategoryClickListener
import app.heartrate.recommend.RecommendType
import com.heart.rat.detection.record.R

class CategoryTabAdapter(
    onCategoryClick: (RecommendType) -> Unit
) : RecyclerView.Adapter<CategoryTabAdapter.CategoryViewHolder>() {

    val listener: (RecommendType) -> Unit = onCategoryClick

    /**
     * Index of the highlighted tab. It starts at 0, and assigning it does not rebind any row.
     */
    var selectedPosition = 0

    class CategoryViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.text1)

    /**
     * Both checks compare only category, so two entries with equal categories count as the same,
     * unchanged row, and nothing is rebound for them.
     */
    class CategoryDiffCallback : DiffUtil.ItemCallback<RecommendCategory>() {
        override fun areItemsTheSame(
            oldItem: RecommendCategory,
            newItem: RecommendCategory
        ): Boolean {
            return oldItem.category == newItem.category
        }

        override fun areContentsTheSame(
            oldItem: RecommendCategory,
            newItem: RecommendCategory
        ): Boolean {
            return oldItem.category == newItem.category
        }
    }

    /**
     * Keeps the current tab list and diffs new submissions off the main thread with
     * CategoryDiffCallback.
     */
    val differ =
        androidx.recyclerview.widget.AsyncListDiffer(this, CategoryDiffCallback())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rc_item,
            parent, false
        )
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root view serves as both text1 and text2, so the label and the click target are one
        // view.
        val textView = view as AppCompatTextView
        return CategoryViewHolder(
            TwoTextBinding(textView, textView)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.text2.apply {
            // Label chosen by the category's position in its enum
            text = when (differ.currentList[position].category.ordinal) {
                // For example, ordinal 2 picks bp_text. Ordinal 0, or any ordinal above 3, falls
                // through to all_text.
                1 -> context.getString(R.string.hr_text)
                2 -> context.getString(R.string.bp_text)
                3 -> context.getString(R.string.blood_glucose_text)
                else -> {
                    context.getString(R.string.all_text)
                }
            }
            // Only the tab whose position equals selectedPosition gets the selected state, and
            // every other tab is cleared, which keeps recycled views correct.
            isSelected = (position == selectedPosition)
        }
        // The listener is rebuilt on each bind from this adapter and the current holder.
        holder.binding.text1.setOnClickListener(CategoryClickListener(1, this, holder))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
