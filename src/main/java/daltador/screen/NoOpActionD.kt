/*
 * A do-nothing zero-argument callback that the preview hands to DaltaDorContent after the load
 * state.
 */
package daltador.screen

internal object NoOpActionD : () -> Unit {
    override fun invoke() {
    }
}
