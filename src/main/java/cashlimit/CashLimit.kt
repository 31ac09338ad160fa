package cashlimit

import cashlimit2.CashLimitStatus

/**
 * The agent's cash limit as the repository maps it from the server: the cash-in-hand figure
 * (kept as cashGuidelineLimit), the lock status, and the collected and deposited amounts.
 */
data class CashLimit(
    val cashGuidelineLimit: Double,
    val status: CashLimitStatus,
    val collectedAmount: Double,
    val depositedAmount: Double
) {
    val cashInHand: Double
        get() = cashGuidelineLimit

    /** A LOCKED status means the agent has reached the day's cash limit. */
    val isDailyLimitReached: Boolean
        get() = status == CashLimitStatus.LOCKED

    /** The wallet balance shown to the agent: the cash in hand. */
    val amount: Double
        get() = cashInHand
}
