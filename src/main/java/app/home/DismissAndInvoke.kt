/*
 * Function object that clears the shared visibility flag first, then runs onDismiss.
 */
package app.home

import androidx.compose.runtime.MutableState

internal class DismissAndInvoke(
    private val visibleState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onDismiss()
    }
}
