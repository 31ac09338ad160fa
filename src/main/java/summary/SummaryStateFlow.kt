/*
 * Turns a flow of collection results into a flow of summary screen states, one state for each
 * upstream result and in the same order. Each collect wraps the caller's collector in a converter
 * and hands it to the upstream, so conversion happens as values arrive and nothing is buffered or
 * kept between collections.
 */
package summary

import app.topup.Result
import app.topup.errorMessage
import app.topup.model.CollectionRequest
import com.tech.bazaar.baload.ui.summary.viewmodel.SummaryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream result of the store's collections to one SummaryState: the list on success,
 * the error's message on failure.
 */
class SummaryStateFlow(private val upstream: Flow<Result<List<CollectionRequest>>>) : Flow<SummaryState> {
    override suspend fun collect(collector: FlowCollector<SummaryState>) {
        // Returns only when the upstream completes. Upstream exceptions pass through unchanged.
        upstream.collect(SummaryStateCollector(collector))
    }

    private class SummaryStateCollector(private val downstream: FlowCollector<SummaryState>) :
        FlowCollector<Result<List<CollectionRequest>>> {
        /**
         * Each emit suspends until the downstream has taken the state, so a slow screen also slows
         * the upstream.
         */
        override suspend fun emit(value: Result<List<CollectionRequest>>) {
            when (value) {
                is Result.Success -> downstream.emit(SummaryState.Success(value.data))
                is Result.Error -> downstream.emit(SummaryState.Error(value.errorMessage()))
            }
        }
    }
}
