/*
 * Wraps a lambda as a no-argument function object that calls it.
 */
package app.collection.detail

class InvokeCallback(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
