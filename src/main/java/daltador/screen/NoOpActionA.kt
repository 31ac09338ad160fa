/*
 * A singleton zero-argument callback that ignores calls; the preview uses it as the first screen
 * event.
 */
package daltador.screen

internal object NoOpActionA : () -> Unit {
    override fun invoke() {
    }
}
