/*
 * Implements CashLimitSource by wrapping each service call in safeApiCall and emitting that one
 * result from a cold Flow, so the call runs on every collection.
 */
package app.cashlimit2

import app.topup.safeApiCall
import collection.api.CashLimitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CashLimitRds(
    private val service: CashLimitService,
) : CashLimitSource {

    override fun fetchCashLimit(): Flow<Any> =
        flow { emit(safeApiCall { service.fetchCashLimit() }) }

    override fun completeTour(): Flow<Any> =
        flow { emit(safeApiCall { service.completeTour() }) }
}
