/*
 * An empty zero-argument callback object that the preview supplies as one of DaltaDorContent's
 * trailing arguments.
 */
package daltador.screen

internal object NoOpActionF : () -> Unit {
    override fun invoke() {
    }
}
