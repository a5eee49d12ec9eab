/*
 * Shows a single-choice list of languages. differ holds the list and selectedPosition marks the
 * highlighted row. A tap moves that mark, redraws the old and new rows and passes the tapped item
 * to onItemClick.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.heartrate.databinding.DualTextBinding
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.l.LG

class LanguageAdapter(
    private val inflater: LayoutInflater,
    @JvmField val onItemClick: (LG) -> Any
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageDiffCallback : DiffUtil.ItemCallback<LG>() {
        /**
         * Every pair counts as the same item, so only a change in language or desc causes a row to
         * be rebound.
         */
        override fun areItemsTheSame(oldItem: LG, newItem: LG): Boolean = true

        override fun areContentsTheSame(oldItem: LG, newItem: LG): Boolean =
            oldItem.language == newItem.language && oldItem.desc == newItem.desc
    }

    class LanguageViewHolder(val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.title)

    @JvmField val differ = AsyncListDiffer(this, LanguageDiffCallback())
    /**
     * Starts at 0, so the first row is highlighted before any tap; submitting a new list does not
     * reset it.
     */
    @JvmField var selectedPosition = 0

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * commitCallback runs once the new list has been committed to differ.
     */
    fun submitList(list: List<LG>, commitCallback: () -> Unit) = differ.submitList(list, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = inflater.inflate(R.layout.lg_item, parent, false) ?: throw NullPointerException("rootView")
        val textView = view as AppCompatTextView
        val binding = DualTextBinding(textView, textView)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.apply {
            val item = differ.currentList[position]
            subtitle.text = item.desc
            subtitle.isSelected = selectedPosition == position
            title.setOnClickListener {
                // Read at click time because rows can shift after binding; NO_POSITION means the
                // row no longer maps to a list item, and the tap is ignored.
                val clicked = holder.bindingAdapterPosition
                if (clicked != RecyclerView.NO_POSITION) {
                    val previous = selectedPosition
                    selectedPosition = clicked
                    // Both rows are notified so the old one loses its highlight and the new one
                    // gains it.
                    notifyItemChanged(previous)
                    notifyItemChanged(clicked)
                    onItemClick(differ.currentList[clicked])
                }
            }
        }
    }
}
