package daltador

/**
 * Callbacks the screen invokes; onDaltaDor receives whether the code was verified.
 */
data class DaltaDorScreenEvents(
    val onBillingScreenShown: () -> Unit,
    val onBillingBatwaClicked: () -> Unit,
    val onDaltaDor: (isCodeVerified: Boolean) -> Unit,
    val onDaltaDorConfirmClicked: () -> Unit,
) {
    /** The wallet (batwa) card of the amount-collect screen was tapped. */
    fun onPromoClick() = onBillingBatwaClicked()

    /** The collect button was tapped; the dialog it opens reports onDaltaDor. */
    fun onCollectClick() = onDaltaDorConfirmClicked()
}
