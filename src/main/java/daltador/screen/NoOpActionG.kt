/*
 * A no-op singleton callback passed as the final argument to DaltaDorContent in the preview.
 */
package daltador.screen

internal object NoOpActionG : () -> Unit {
    override fun invoke() {
    }
}
