/*
 * Carries the daily-limit flag and amount taken from a CashLimit.
 */
package app.storelist

data class CashLimitSuccess(
    val isDailyLimitReached: Boolean,
    val amount: Double
)
