/*
 * Builds a cold flow: each collection calls the repository's fetchCashLimit anew. Every
 * Result<CashLimit> it emits is relayed through FetchCashLimitEmitter to the downstream collector,
 * unchanged and in order.
 */
package usecase

import app.topup.Result
import cashlimit.CashLimit
import cashlimit.CashLimitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cashlimit.CashLimitRepositoryImpl

internal class FetchCashLimitUseCaseImpl(
    repository: CashLimitRepositoryImpl,
) : FetchCashLimitUseCase {
    private val repository: CashLimitRepository = repository

    override operator fun invoke(): Flow<Result<CashLimit>> = flow {
        repository.fetchCashLimit().collect(FetchCashLimitEmitter(this))
    }
}
