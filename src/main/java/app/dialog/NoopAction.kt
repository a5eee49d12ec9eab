/*
 * Shared function object that does nothing; TopDialogFragment uses it to swallow back presses.
 */
package app.dialog

object NoopAction : () -> Unit {
    override fun invoke() {}
}
