/*
 * Top-anchored dialog on hrg_dialog that takes an optional top_margin argument and wires the
 * detect button to MmolUnitClickListener.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import app.bg.activity.MmolUnitClickListener
import com.heart.rat.detection.record.R

class DetectDialog : TopDialogFragment() {

    final override fun getLayoutRes(): Int = R.layout.hrg_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        arguments?.getInt("top_margin", -1)?.takeIf { it != -1 }?.let {
            layoutParams.topMargin = it
        }
        view.layoutParams = layoutParams
        view.findViewById<AppCompatButton>(R.id.detect).setOnClickListener(
            MmolUnitClickListener(this, 1)
        )
    }
}
