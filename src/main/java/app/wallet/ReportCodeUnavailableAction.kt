/*
 * Action for the no-code link: logs a "code not available" input, then in the given scope clears
 * focus to hide the keyboard and shows the modal sheet.
 */
package app.wallet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wallet.verification.WalletVerificationScreenEvents

class ReportCodeUnavailableAction(
    private val event: WalletVerificationScreenEvents,
    private val scope: CoroutineScope,
    private val keyboardController: FocusManager,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        event.onCodeInput("code not available")
        scope.launch {
            // Without force, an element that has captured focus keeps it, so the keyboard may stay
            // open.
            keyboardController.clearFocus(false)
            // Opens Expanded, stopping at HalfExpanded only if the sheet is taller than half the
            // screen.
            sheetState.show()
        }
    }
}
