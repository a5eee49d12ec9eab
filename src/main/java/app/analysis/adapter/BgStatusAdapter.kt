package app.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.bg.activity.BgStatusType
import app.bg.activity.BgrStatusSelectedHandler
import app.heartrate.databinding.ImagePairBinding
import androidx.viewbinding.ViewBindings
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BGStatus
import com.r.h.hr.heartrate.activity.bg.BgrActivity

/**
 * Shows the BGStatus rows held by the differ and marks one row, selectedPosition, as selected.
 */
class BgStatusAdapter(activity: BgrActivity, val inflater: LayoutInflater, handler: BgrStatusSelectedHandler) : RecyclerView.Adapter<BgStatusAdapter.BgStatusViewHolder>() {
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    @JvmField
    var selectedPosition = 0
    val context: Context = activity
    val handler: (BGStatus) -> Unit = handler
    /**
     * Rows change only through differ.submitList; the differ works out the changes and sends them
     * to this adapter.
     */
    @JvmField
    val differ = AsyncListDiffer<BGStatus>(this, StatusDiffCallback())
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: BgStatusViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.startIcon.setImageResource(item.img)
        // Any status not listed here, including one added to BgStatusType later, shows the default
        // label.
        holder.binding.labelText.text = context.getString(when (differ.currentList[position].status) {
            BgStatusType.Fasting -> R.string.bgr_status_fasting
            BgStatusType.BeforeMeal -> R.string.bgr_status_before_meal
            BgStatusType.AfterMeal1 -> R.string.bgr_status_after_meal_one_hour
            BgStatusType.AfterMeal2 -> R.string.bgr_status_after_meal_two_hour
            BgStatusType.BeforeExercise -> R.string.bgr_status_before_exercise
            BgStatusType.AfterExercise -> R.string.bgr_status_after_exercise
            BgStatusType.Asleep -> R.string.bgr_status_asleep
            else -> R.string.bgr_status_default
        })

        // Selection is set again on every bind, so a new selectedPosition shows only on rows that
        // are rebound.
        holder.binding.endIcon.isSelected = selectedPosition == position
        // Each bind sets a new listener, replacing the one left from the row's previous item.
        holder.binding.root.setOnClickListener(StatusClickListener(this, holder))
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgStatusViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.bgs_item, parent, false)
        // Id of the child being looked up, reported if it is missing
        var missingId = R.id.img
        // missingId is updated before each lookup, so the exception names the first child that was
        // not found.
        val image = ViewBindings.findChildViewById<View>(view, R.id.img) as AppCompatImageView?
        if (image != null) {
            missingId = R.id.status_img
            val statusImage = ViewBindings.findChildViewById<View>(view, R.id.status_img) as AppCompatImageView?
            if (statusImage != null) {
                missingId = R.id.status_tv
                val statusText = ViewBindings.findChildViewById<View>(view, R.id.status_tv) as AppCompatTextView?
                if (statusText != null) {
                    // The root of bgs_item must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException.
                    val binding = ImagePairBinding(view as LinearLayoutCompat, image, statusImage, statusText)
                    return BgStatusViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * The holder keeps the binding, so binding a row needs no view lookups.
     */
    class BgStatusViewHolder(val binding : ImagePairBinding) : RecyclerView.ViewHolder(binding.root)

}
