/*
 * Confirm and cancel callbacks that a host implements so ChoiceDialog picks it up as its listener.
 */
package app.dialog

interface EventCallback {
    fun onConfirm()
    fun onCancel()
}
