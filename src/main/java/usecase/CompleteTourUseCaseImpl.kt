/*
 * Builds a cold flow: each collection calls the repository's completeTour anew. Every result it
 * emits passes through CompleteTourEmitter into the new flow's collector, so values arrive
 * unchanged and in order.
 */
package usecase

import app.topup.Result
import cashlimit.CashLimitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cashlimit.CashLimitRepositoryImpl

internal class CompleteTourUseCaseImpl(
    repository: CashLimitRepositoryImpl,
) : CompleteTourUseCase {
    private val repository: CashLimitRepository = repository

    override operator fun invoke(): Flow<Result<Unit>> = flow {
        repository.completeTour().collect(CompleteTourEmitter(this))
    }
}
