/*
 * Amounts and lock status for the cash held, built by CashLimitFlow.
 */
package cashlimit2

data class CashLimitInfo(
    val cashInHand: Double,
    val status: CashLimitStatus,
    val collectedAmount: Double,
    val depositedAmount: Double,
)
