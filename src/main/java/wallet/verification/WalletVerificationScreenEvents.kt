/*
 * Carries the two string callbacks, for cancellation reasons and code input, as one value.
 */
package wallet.verification

data class WalletVerificationScreenEvents(
    val onStoreCancelledReason: (String) -> Unit,
    val onCodeInput: (String) -> Unit,
)
