/*
 * Menu item handler that closes the menu first, then runs the cancel-collection callback it wraps.
 */
package app.collection.detail

import androidx.compose.runtime.MutableState

class CloseAndConfirmAction(
    private val isMenuOpen: MutableState<Boolean>,
    private val onCancelCollectionClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        isMenuOpen.value = false
        onCancelCollectionClicked()
    }
}
