/*
 * Turns wallet-verification outcomes into actions on a shared action stream that other code
 * collects.
 */
package wallet.verification

import app.topup.Result
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

// Emits the pending action first, then maps each verification result to an action.
private suspend fun verifyWalletCode(
    sharedAction: WalletAction?,
    verifyResponse: Flow<Result<*>>,
    _action: MutableSharedFlow<WalletAction>
) {
    // A null pending action is skipped; otherwise it reaches collectors before any verification
    // outcome does.
    sharedAction?.let {
        _action.emit(it)
    }
    // Suspends until verifyResponse completes, emitting one action per result: MarkAll for each
    // success and Refresh for each error.
    verifyResponse.collect { result ->
        _action.emit(
            when (result) {
                is Result.Success -> WalletAction.MarkAll
                is Result.Error -> WalletAction.Refresh
            }
        )
    }
}
