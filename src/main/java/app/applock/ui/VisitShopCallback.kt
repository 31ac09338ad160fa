/*
 * Forwards each invocation to the wrapped callback without changing it.
 */
package app.applock.ui

class VisitShopCallback(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
