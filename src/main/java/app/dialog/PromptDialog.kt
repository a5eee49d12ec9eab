/*
 * Dialog on l_dialog that reveals its prompt text view only when a prompt argument is present.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.heart.rat.detection.record.R

class PromptDialog : BaseDialogFragment() {

    final override fun getLayoutRes(): Int = R.layout.l_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        arguments?.getString("prompt")?.let {
            val prompt = view.findViewById<AppCompatTextView>(R.id.prompt)
            prompt.text = it
            prompt.visibility = View.VISIBLE
        }
    }
    /**
     * This action is never null, so the dialog is always a BackPressDialog; back dismisses it only
     * when handle_back is true and is otherwise ignored.
     */
    final override fun getBackPressAction(): (() -> Unit) = {
        if (arguments?.getBoolean("handle_back") == true) {
            dismiss()
        }
    }
}
