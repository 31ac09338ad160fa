/*
 * Re-emits each Boolean from the provider's tour-completed source, wrapped in TourCompletedFlow,
 * as a cold flow that starts anew on each collection.
 */
package app.cashlimit.usecase

import cashlimit2.CashLimitProviderImpl
import cashlimit2.TourCompletedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CompleteTourUseCase(private val repository: CashLimitProviderImpl) {
    operator fun invoke(): Flow<Boolean> = flow {
        TourCompletedFlow(repository.tourCompletedSource.invoke()).collect { completed ->
            emit(completed)
        }
    }
}
