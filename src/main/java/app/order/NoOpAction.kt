/*
 * Callback that does nothing, passed by ConfirmOrderAction to its validation dialog.
 */
package app.order

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
