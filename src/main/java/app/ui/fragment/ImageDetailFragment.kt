/*
 * Shows a single image whose drawable resource id comes from the img argument. onCreateView binds
 * the img view and throws if it is missing, and onViewCreated then sets the image.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.heartrate.databinding.ImageOnlyBinding
import com.heart.rat.detection.record.R
import androidx.viewbinding.ViewBindings

class ImageDetailFragment : Fragment() {

  lateinit var binding: ImageOnlyBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.g_fragment, container, false)
    // Throwing with the resource name makes a layout mismatch fail at once, instead of leaving
    // binding unset.
    val img = ViewBindings.findChildViewById<View>(view, R.id.img) as AppCompatImageView?
    if (img == null) {
      val resourceName = view.resources.getResourceName(R.id.img)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    binding = ImageOnlyBinding(view as ConstraintLayout, img)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no arguments, the image stays as the layout defines it. A bundle without an img entry
    // gives getInt's default of 0.
    arguments?.let { bundle ->
      val id = bundle.getInt("img")
      binding.image.setImageResource(id)
    }
  }

}
