/*
 * Shows a row of days in a RecyclerView, with one selected day highlighted and today's day marked.
 * Each cell is one seventh of rowWidth wide. submitDates works out the selected index from
 * currentDate, then hands the list to the AsyncListDiffer. Binding reads both the differ's current
 * list and selectedPosition. A click on a selectable day moves selectedPosition, rebinds the old
 * and new cells, and reports the day through onDateClick.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.heartrate.databinding.DrdItemBinding
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.fragment.info.DailyDate

class WeekCalendarAdapter(
    val rowWidth: Int, val todayDate: DailyDate,
    val onDateClick: (DailyDate) -> Unit
) :
    RecyclerView.Adapter<WeekCalendarAdapter.DayViewHolder>() {

    /**
     * Holds the list that getItemCount and onBindViewHolder read. Lists submitted here are diffed
     * off the main thread before they reach the adapter.
     */
    val differ = AsyncListDiffer(this, DailyDateDiffCallback())

    /**
     * -1 means no day is selected. It is set by submitDates and by clicks.
     */
    var selectedPosition = -1

    /**
     * itemWidth is rowWidth / 7, truncated: 1080 gives 154. It is applied to the root on every
     * bind.
     */
    class DayViewHolder(val binding: DrdItemBinding, val itemWidth: Int) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.drd_item, parent, false)
        val layout = view as FrameLayout
        /**
         * missingId follows the lookups in the order date, item, mark, weekday, so the exception
         * names the first child missing from drd_item.
         */
        var missingId = R.id.date
        val date = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date)
        if (date != null) {
            missingId = R.id.item
            val item = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.item)
            if (item != null) {
                missingId = R.id.mark
                val mark = ViewBindings.findChildViewById<View>(view, R.id.mark)
                if (mark != null) {
                    missingId = R.id.weekday
                    val weekday = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.weekday)
                    if (weekday != null) {
                        // the available width is shared by the seven days of a week
                        return DayViewHolder(
                            DrdItemBinding(layout, layout, date, item, mark, weekday),
                            (rowWidth.toFloat() / 7).toInt()
                        )
                    }
                }
            }
        }
        /**
         * Reached only when one of the four child lookups returned null.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        with(holder.binding) {
            val dailyInfo = differ.currentList[position]
            weekday.let {
                it.text = dailyInfo.weekDay
                // The weekday, date, mark and item views all take the same selected flag, so their
                // selector states switch together.
                it.isSelected = position == selectedPosition
            }
            date.let {
                it.text = "${dailyInfo.day}"
                it.isSelected = position == selectedPosition
            }
            mark.let {
                it.isSelected = position == selectedPosition
                // The mark is shown only on the cell whose DailyDate is == to todayDate.
                it.isVisible = todayDate == dailyInfo
            }
            item.apply {
                isSelected = position == selectedPosition
                // Days that are not selectable are drawn disabled, and the click handler below
                // also ignores them.
                isEnabled = dailyInfo.selectable
            }

            root.also {
                // The width is set on every bind, because recycled holders may carry other layout
                // params.
                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = holder.itemWidth
                }
                it.setOnClickListener {
                    // dailyInfo is the value captured at bind time.
                    if (!dailyInfo.selectable) return@setOnClickListener
                    val lastSelected = selectedPosition
                    // bindingAdapterPosition is read at click time, so the index stays current if
                    // items moved after binding.
                    selectedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(lastSelected)
                    notifyItemChanged(selectedPosition)
                    onDateClick(dailyInfo)
                }
            }
        }
    }

    /**
     * selectedPosition is set before the diff starts, so binds that run after the commit use the
     * new index.
     */
    fun submitDates(
        list: ArrayList<DailyDate>,
        currentDate: DailyDate?,
        onCommit: () -> Unit
    ) {
        // A day matches on year, month and day only. A null currentDate, or a date not found by
        // indexOfFirst, leaves -1.
        selectedPosition = currentDate?.run {
            list.indexOfFirst { dailyDate ->
                dailyDate.year == year && dailyDate.month == month && dailyDate.day == day
            }

        } ?: -1
        // onCommit runs once the differ has committed the list.
        differ.submitList(list, onCommit)
    }
}
