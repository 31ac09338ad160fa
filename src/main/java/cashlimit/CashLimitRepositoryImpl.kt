package cashlimit

import cashlimit.CashLimit
import cashlimit2.CashLimitStatus
import app.topup.Result
import cashlimit.CashLimitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cashlimit2.CashLimitRds
import app.cashlimit2.CashLimitRdsImpl

class CashLimitRepositoryImpl(
    cashLimitService: CashLimitRdsImpl
) : CashLimitRepository {

    private val cashLimitService: CashLimitRds = cashLimitService

    /**
     * Each status is mapped by enum constant name, so valueOf throws IllegalArgumentException if
     * the data source returns a name CashLimitType lacks. Errors pass through unchanged.
     */
    override fun fetchCashLimit(): Flow<Result<CashLimit>> = flow {
        cashLimitService.fetchCashLimit().collect { result ->
            when (result) {
                is Result.Success -> emit(
                    Result.Success(
                        CashLimit(
                            cashGuidelineLimit = result.data.cashInHand,
                            status = CashLimitStatus.valueOf(result.data.status.name),
                            collectedAmount = result.data.collectedAmount,
                            depositedAmount = result.data.depositedAmount
                        )
                    )
                )

                is Result.Error -> emit(result)
            }
        }
    }

    /**
     * Any success payload is dropped and only Unit is emitted; errors are forwarded as they are.
     */
    override fun completeTour(): Flow<Result<Unit>> = flow {
        cashLimitService.completeTour().collect { result ->
            when (result) {
                is Result.Success -> emit(Result.Success(Unit))
                is Result.Error -> emit(result)
            }
        }
    }

}
