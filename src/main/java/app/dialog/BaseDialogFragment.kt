/*
 * Base for this package's dialog fragments: subclasses override the nullable getters to supply a
 * layout, dim amount, view setup, gravity, dismiss action and back press action, and the final
 * lifecycle overrides apply whichever are non-null. onCreateDialog picks a BackPressDialog when a
 * back press action exists and the stock dialog otherwise. onCreateView sets gravity and inflates
 * the layout, onViewCreated runs the view setup, and onStart makes the window full width with
 * wrap-content height and applies the dim amount. Every lifecycle hook is final, so subclasses
 * change behaviour only through the getters.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.heart.rat.detection.record.R

open class BaseDialogFragment : DialogFragment() {

    open fun getLayoutRes(): Int? = null
    open fun getDimAmount(): Float? = null
    open fun getViewSetup(): ((View) -> Unit)? = null
    open fun getGravity(): Int? = null
    open fun getDismissAction(): (() -> Unit)? = null
    open fun getBackPressAction(): (() -> Unit)? = null
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A back press action needs a dialog that routes onBackPressed to it
        return getBackPressAction()?.let {
            object : BackPressDialog(it, requireActivity())
             { }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The gravity is written back through window.attributes, because changing the returned
        // object alone does not update the window.
        getGravity()?.let {
            val attributes = dialog?.window?.attributes
            attributes?.gravity = it
            dialog?.window?.attributes = attributes
        }
        val layoutRes = getLayoutRes()
        return if (layoutRes != null) {
            inflater.inflate(layoutRes, container, false)
        } else {
            // With no layout the fragment has no view, so onViewCreated and the view setup never
            // run.
            null
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getDismissAction()?.invoke()
    }

    final override fun onStart() {
        super.onStart()
        dialog?.let { currentDialog ->
            currentDialog.window?.let { window ->
                val attributes = window.attributes
                getDimAmount()?.let {
                    attributes.dimAmount = it
                }

                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = attributes
            }
            // Only the choice dialog closes on a touch outside
            currentDialog.setCanceledOnTouchOutside(this is ChoiceDialog)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewSetup()?.invoke(view)
    }
}
