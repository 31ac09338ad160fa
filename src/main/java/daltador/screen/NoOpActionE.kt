/*
 * A singleton function object with an empty invoke, used by the preview as a stub screen callback.
 */
package daltador.screen

internal object NoOpActionE : () -> Unit {
    override fun invoke() {
    }
}
