/*
 * Adapts the remote cash-limit source into the repository's typed flows. Each result from the
 * source is collected and re-emitted: successes are converted, and errors pass through unchanged.
 * fetchCashLimit turns the response DTO into a CashLimit, while completeTour keeps only the
 * outcome. Both flows are cold, so the source is only called once a collector subscribes.
 */
package cashlimit

import cashlimit.CashLimit
import cashlimit2.CashLimitStatus
import app.topup.Result
import cashlimit.CashLimitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cashlimit2.CashLimitRds
import com.tech.bazaar.baload.data.remote.source.cashlimit.model.CashLimitResponseDto

class CashLimitRepositoryImpl(
    cashLimitService: CashLimitRds
) : CashLimitRepository {

    private val cashLimitService: CashLimitRds = cashLimitService

    override fun fetchCashLimit(): Flow<Result<CashLimit>> = flow {
        cashLimitService.fetchCashLimit().collect { result ->
            when (result) {
                is Result.Success<*> -> {
                    // The source's flows are untyped; a fetch succeeds with the service's DTO.
                    val data = result.data as CashLimitResponseDto
                    emit(
                        Result.Success(
                            CashLimit(
                                cashGuidelineLimit = data.cashInHand,
                                status = CashLimitStatus.valueOf(data.status.name),
                                collectedAmount = data.collectedAmount,
                                depositedAmount = data.depositedAmount
                            )
                        )
                    )
                }

                is Result.Error -> emit(result)
            }
        }
    }

    /**
     * Any success payload is dropped and replaced by Unit, so callers learn only whether the tour
     * completed.
     */
    override fun completeTour(): Flow<Result<Unit>> = flow {
        cashLimitService.completeTour().collect { result ->
            when (result) {
                is Result.Success<*> -> emit(Result.Success(Unit))
                is Result.Error -> emit(result)
            }
        }
    }

}
