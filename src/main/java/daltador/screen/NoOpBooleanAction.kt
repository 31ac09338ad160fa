/*
 * A (Boolean) -> Unit singleton that discards its argument; the preview passes it as the third
 * screen-event callback.
 */
package daltador.screen

internal object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(view: Boolean) {
    }
}
