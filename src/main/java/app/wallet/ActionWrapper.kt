/*
 * Wraps a back callback as a function object that runs it when invoked.
 */
package app.wallet

class ActionWrapper(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
