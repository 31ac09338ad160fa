/*
 * Declares two operations, each returning a Flow of untyped results.
 */
package app.cashlimit2

import kotlinx.coroutines.flow.Flow

interface CashLimitSource {
    fun fetchCashLimit(): Flow<Any>
    fun completeTour(): Flow<Any>
}
