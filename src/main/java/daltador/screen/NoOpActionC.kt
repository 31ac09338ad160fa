/*
 * A no-op singleton function passed as the fourth screen-event callback in the preview.
 */
package daltador.screen

internal object NoOpActionC : () -> Unit {
    override fun invoke() {
    }
}
