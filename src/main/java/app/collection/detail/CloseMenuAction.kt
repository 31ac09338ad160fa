/*
 * Dismiss handler that only closes the menu, by clearing its open flag.
 */
package app.collection.detail

import androidx.compose.runtime.MutableState

class CloseMenuAction(
    private val isMenuOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMenuOpen.value = false
    }
}
