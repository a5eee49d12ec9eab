/*
 * Adds a ResultListener taken from the host context at attach time, or null when the host does not
 * implement it.
 */
package app.dialog

import android.content.Context

open class ContextDialogFragment : BaseDialogFragment() {
    @JvmField
    var listener: ResultListener? = null
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ResultListener
    }
}
