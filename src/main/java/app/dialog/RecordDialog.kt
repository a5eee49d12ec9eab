/*
 * Top-anchored dialog on bpg_dialog whose record view gets ActionClickListener, built with this
 * fragment and 2.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import app.analysis.ui.ActionClickListener
import com.heart.rat.detection.record.R

class RecordDialog : TopDialogFragment() {

    final override fun getLayoutRes(): Int = R.layout.bpg_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        arguments?.getInt("top_margin", -1)?.takeIf { it != -1 }?.let {
            layoutParams.topMargin = it
        }
        view.layoutParams = layoutParams
        view.findViewById<View>(R.id.record).setOnClickListener(ActionClickListener(this, 2))
    }
}
