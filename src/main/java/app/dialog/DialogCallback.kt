/*
 * Host callbacks for top dialogs; TopDialogFragment calls onDismissRequested on every dismissal.
 */
package app.dialog

interface DialogCallback {
    fun onDismissRequested()
    fun onItemSelected(index: Int)
}
