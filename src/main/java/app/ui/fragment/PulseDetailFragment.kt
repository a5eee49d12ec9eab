/*
 * Shows a single block of text passed in the pd_text argument. onCreateView binds the pdetail text
 * view and throws with its resource name if it is absent, and onViewCreated fills it.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import app.heartrate.databinding.TextOnlyBinding
import com.heart.rat.detection.record.R
import androidx.viewbinding.ViewBindings

class PulseDetailFragment : Fragment() {

  lateinit var binding: TextOnlyBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.hrmp_fragment, container, false)
    val textView = ViewBindings.findChildViewById<View>(view, R.id.pdetail) as AppCompatTextView?
    if (textView == null) {
      val resourceName = view.resources.getResourceName(R.id.pdetail)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    binding = TextOnlyBinding(view as LinearLayoutCompat, textView)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Falls back to an empty string when there are no arguments or no pd_text entry, so setText
    // always gets a value and replaces any text set in the layout.
    val text = arguments?.getString("pd_text") ?: ""
    binding.textView.setText(text)
  }

}
