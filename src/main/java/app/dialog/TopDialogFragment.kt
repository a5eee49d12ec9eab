/*
 * Base for dialogs pinned to the top of the window: the host becomes the listener when it
 * implements DialogCallback. Every dismissal calls its onDismissRequested, and NoopAction swallows
 * back presses.
 */
package app.dialog

import android.content.Context
import android.view.Gravity

open class TopDialogFragment : BaseDialogFragment() {

    @JvmField
    var listener: DialogCallback? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DialogCallback
    }
    final override fun getGravity(): Int = Gravity.TOP

    final override fun getDismissAction(): (() -> Unit) = {
        listener?.onDismissRequested()
    }

    final override fun getBackPressAction(): (() -> Unit) = NoopAction

}
