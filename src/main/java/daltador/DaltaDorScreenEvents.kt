package daltador

/**
 * Callbacks the screen invokes; onDaltaDor receives whether the code was verified.
 */
data class DaltaDorScreenEvents(
    val onBillingScreenShown: () -> Unit,
    val onBillingBatwaClicked: () -> Unit,
    val onDaltaDor: (isCodeVerified: Boolean) -> Unit,
    val onDaltaDorConfirmClicked: () -> Unit,
)
