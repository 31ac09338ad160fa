/*
 * Click handler that stores its row's index as the shared selected index.
 */
package app.cancelreason

import androidx.compose.runtime.MutableState

class ReasonSelectAction(
    private val index: Int,
    private val selectedState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Tapping the selected row again writes the same index, so the row stays selected; nothing
        // here clears a selection.
        selectedState.value = index
    }
}
