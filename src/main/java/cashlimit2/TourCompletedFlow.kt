/*
 * Reduces each upstream result to one Boolean: true for a success and false for any error.
 */
package cashlimit2

import app.topup.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TourCompletedFlow(private val upstream: Flow<Result<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { result ->
            collector.emit(result is Result.Success)
        }
    }
}
