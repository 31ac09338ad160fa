/*
 * A stateless callback object whose invoke does nothing; it fills the second screen-event slot in
 * the preview.
 */
package daltador.screen

internal object NoOpActionB : () -> Unit {
    override fun invoke() {
    }
}
