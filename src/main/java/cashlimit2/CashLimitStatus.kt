/*
 * Lock states that CashLimitFlow maps upstream status names onto by name.
 */
package cashlimit2

enum class CashLimitStatus {
    LOCKED,
    UNLOCKED,
}
