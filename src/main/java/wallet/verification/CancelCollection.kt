/*
 * Runs the use case's cancel-reason flow for the view model's store, suspending until it completes
 * and discarding every emitted value.
 */
package wallet.verification

import app.topup.model.CancelReason
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletVerificationViewModel
import kotlinx.coroutines.flow.collect

private suspend fun cancelCollection(
    viewModel: WalletVerificationViewModel,
    reason: CancelReason
) {
    viewModel.useCase.observeCancelReason(
        reason,
        viewModel.storeId
    ).collect()
}
