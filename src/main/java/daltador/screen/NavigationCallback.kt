/*
 * Function object that runs the wrapped no-argument action on each invoke.
 */
package daltador.screen

import kotlin.jvm.internal.Lambda

internal class NavigationCallback(
    private val onAction: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onAction()
    }
}
