package app.dialog

import android.content.Context

open class ContextDialogFragment : BaseDialogFragment() {
    var listener: ResultListener? = null
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host context does not implement ResultListener.
        listener = context as? ResultListener
    }
}
