/*
 * Confirmation dialog reusing sp_dialog: the image is hidden and the prompt comes from the
 * prompt_text argument, or is empty when that argument is absent. The exit button is relabelled
 * with confirm_text and gets ExitClickListener, and cancel gets DialogDismissListener.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.bg.activity.DialogDismissListener
import app.startup.ExitClickListener
import com.heart.rat.detection.record.R

class ConfirmDialog : ContextDialogFragment() {
//  sp_dialog
    final override fun getLayoutRes(): Int = R.layout.sp_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        view.findViewById<AppCompatImageView>(R.id.img).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.prompt).text = arguments?.getString("prompt_text") ?: ""
        (view.findViewById<View>(R.id.exit) as AppCompatButton).apply {
            // getString resolves to the fragment's method, since the button has none, so the
            // fragment must be attached here.
            text = getString(R.string.confirm_text)
            setOnClickListener(ExitClickListener(this@ConfirmDialog, 1))
        }
        view.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener(
            DialogDismissListener(this, 1)
        )
    }
}
