/*
 * Shows recommendation cards, each with an image and a description, in a RecyclerView. Rows are
 * read from differ's currentList. onCreateViewHolder checks that the required child views exist
 * before building the binding, and onBindViewHolder loads the image through Glide, sets the text
 * and attaches a RecommendClickListener that carries the row's Recommend. listener keeps the
 * callback given at construction.
 */
package app.analysis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import app.heartrate.databinding.LinearRowBinding
import app.heartrate.hrm.RecommendClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.heart.rat.detection.record.R
import androidx.viewbinding.ViewBindings

class RecommendAdapter(onRecommendClick: (Recommend) -> Unit) :
    RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

    val listener: (Recommend) -> Unit = onRecommendClick

    /**
     * 16 dp is converted with ScreenUtils.dpToPx and truncated to whole pixels by toInt. It is
     * computed once per adapter and used as the image corner radius.
     */
    val cornerRadius =
        ScreenUtils.dpToPx(16.0f).toInt()


    class RecommendViewHolder(val binding: LinearRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the current Recommend list and diffs each submitted list on a background thread.
     */
    val differ =
        androidx.recyclerview.widget.AsyncListDiffer(this, RecommendDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.r_item,
            parent, false
        )
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.desc
        // desc is looked up first and img second. missingId is updated before each lookup so the
        // error can name the view that was not found.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.desc) as AppCompatTextView?
        if (textView != null) {
            missingId = R.id.img
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.img) as AppCompatImageView?
            if (imageView != null) {
                // The root must be a LinearLayoutCompat. The cast throws if the layout's root is a
                // different type.
                val binding = LinearRowBinding(view as LinearLayoutCompat, textView, imageView)
                return RecommendViewHolder(binding)
            }
        }
        // Reached when either child is absent. For example, if desc is found but img is not, the
        // message names R.id.img.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) = with(holder) {
        val binding = holder.binding
        val item = differ.currentList[position]
        // Loads the drawable resource into the image view. CenterCrop runs first, then
        // RoundedCorners, so the corners are rounded on the cropped bounds.
        Glide.with(binding.imageView.context)
            .load(item.imgResId)
            .transform(
                CenterCrop(),
                RoundedCorners(cornerRadius)
            )
            .into(binding.imageView)
        binding.textView.text = item.desc
        // The Recommend captured at bind time goes to the click listener, so a click refers to the
        // row as it was last bound.
        binding.root.setOnClickListener(RecommendClickListener(1, this@RecommendAdapter, item))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
