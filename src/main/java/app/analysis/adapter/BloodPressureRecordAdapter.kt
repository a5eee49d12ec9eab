/*
 * Shows blood pressure records as cards in a list. Callers push lists into differ, which diffs
 * them off the main thread, and both getItemCount and onBindViewHolder read its committed list.
 * onCreateViewHolder checks the card's child views before wrapping them in an ItemCardBinding.
 * onBindViewHolder writes the readings, time and status label, then grades the systolic and
 * diastolic values against BpLevelTable to pick a text colour and an icon. Tapping a card hands
 * its record to onItemClick.
 */
package app.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.health.BpRecord
import app.heartrate.databinding.ItemCardBinding
import app.heartrate.ui.BpLevelTable
import androidx.core.content.ContextCompat
import status.StatusMapper
import androidx.viewbinding.ViewBindings
import com.heart.rat.detection.record.R
import java.text.SimpleDateFormat
import java.util.Locale

class BloodPressureRecordAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    @JvmField val onItemClick: (BpRecord) -> Unit
) : RecyclerView.Adapter<BloodPressureRecordAdapter.BloodPressureViewHolder>() {

    /**
     * Rows are matched by id, and a matched row is rebound only when the old and new records are
     * unequal under ==.
     */
    class BloodPressureDiffCallback : DiffUtil.ItemCallback<BpRecord>() {
        override fun areItemsTheSame(oldItem: BpRecord, newItem: BpRecord): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BpRecord, newItem: BpRecord): Boolean = oldItem == newItem
    }

    class BloodPressureViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One icon per combined level, indexed by the level worked out in onBindViewHolder.
     */
    private val icons = listOf(
        R.mipmap.bpii0, R.mipmap.bpii1, R.mipmap.bpii2, R.mipmap.bpii3, R.mipmap.bpii4, R.mipmap.bpii5
    )
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Public so callers can submit new lists; the adapter always renders the list the differ last
     * committed.
     */
    val differ = AsyncListDiffer(this, BloodPressureDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloodPressureViewHolder {
        val view = inflater.inflate(R.layout.bph_item, parent, false)
        // missingId is advanced before each lookup, so the exception names the first view that
        // could not be found; bpsplit and edit are only checked for presence and never reach the
        // binding.
        var missingId = R.id.bpd
        val bpd = ViewBindings.findChildViewById<View>(view, R.id.bpd) as AppCompatTextView?
        if (bpd != null) {
            missingId = R.id.bpi
            val bpi = ViewBindings.findChildViewById<View>(view, R.id.bpi) as AppCompatImageView?
            if (bpi != null) {
                missingId = R.id.bps
                val bps = ViewBindings.findChildViewById<View>(view, R.id.bps) as AppCompatTextView?
                if (bps != null) {
                    missingId = R.id.bpsplit
                    if ((ViewBindings.findChildViewById<View>(view, R.id.bpsplit) as AppCompatTextView?) != null) {
                        missingId = R.id.edit
                        if ((ViewBindings.findChildViewById<View>(view, R.id.edit) as AppCompatImageView?) != null) {
                            missingId = R.id.status
                            val status = ViewBindings.findChildViewById<View>(view, R.id.status) as AppCompatTextView?
                            if (status != null) {
                                missingId = R.id.time
                                val time = ViewBindings.findChildViewById<View>(view, R.id.time) as AppCompatTextView?
                                if (time != null) {
                                    // The layout root must be a ConstraintLayout; any other root
                                    // type fails this cast.
                                    val layout = view as ConstraintLayout
                                    val binding = ItemCardBinding(layout, bpd, bpi, bps, status, time)
                                    return BloodPressureViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BloodPressureViewHolder, position: Int) {
        holder.binding.apply {
            val record = differ.currentList[position]
            subtitle.text = record.sbp.toString()
            title.text = record.dbp.toString()
            label.text = dateFormat.format(record.time)
            // The stored status is first mapped to a level, then that level to a string resource.
            value.text = context.getString(StatusMapper.labelRes(StatusMapper.levelOf(record.status)))
            val sbp = record.sbp
            val dbp = record.dbp
            // indexOfFirst gives -1 when no range holds the value, and -1 matches no branch below
            // on its own.
            val systolicLevel = BpLevelTable.systolicRanges.indexOfFirst { it.contains(sbp) }
            val diastolicLevel = BpLevelTable.diastolicRanges.indexOfFirst { it.contains(dbp) }
            // Combine the systolic and diastolic classes into one display level
            val level = when {
                // Branches are tried in order and the first match wins: class 0 on either side
                // gives 0 even if the other side is 5, and systolic 3 with diastolic 5 gives 3.
                // Systolic 1 with diastolic 4 skips the first four branches and lands on 4.
                systolicLevel == 0 || diastolicLevel == 0 -> 0
                systolicLevel == 1 && diastolicLevel == 1 -> 1
                systolicLevel == 2 && diastolicLevel == 1 -> 2
                systolicLevel == 3 || diastolicLevel == 3 -> 3
                systolicLevel == 4 || diastolicLevel == 4 -> 4
                systolicLevel == 5 || diastolicLevel == 5 -> 5
                else -> 0
            }

            // The modulo keeps the index inside levelColors even if that table has fewer than six
            // entries.
            value.setTextColor(ContextCompat.getColor(context, BpLevelTable.levelColors[level % BpLevelTable.levelColors.size]))
            icon.setImageResource(icons[level % icons.size])
            // The listener is replaced on every bind, so it carries the record currently shown in
            // this row.
            root.setOnClickListener { onItemClick(record) }

        }
    }
}
