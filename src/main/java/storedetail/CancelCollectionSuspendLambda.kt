/*
 * Turns a flow of cancel results into states on a shared refresh-state flow, and suspends until
 * the results flow completes.
 */
package storedetail

import app.topup.Result
import app.topup.errorMessage
import com.tech.bazaar.baload.ui.storedetail.viewmodel.RefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits the optional initial state, then maps every cancel result to a refresh state.
internal suspend fun emitCancelCollection(
    initialState: RefreshState?,
    results: Flow<Result<Unit>>,
    state: MutableSharedFlow<RefreshState>
) {
    // A null initial state skips the first emission, so collectors see only states derived from
    // results.
    if (initialState != null) {
        state.emit(initialState)
    }
    results.collect { result ->
        state.emit(
            when (result) {
                is Result.Success -> {
                    RefreshState.Idle
                }
                is Result.Error -> {
                    // Each error becomes an Error state carrying the text from errorMessage, and a
                    // later Success sets the state back to Idle.
                    RefreshState.Error(result.errorMessage())
                }
            }
        )
    }
}
