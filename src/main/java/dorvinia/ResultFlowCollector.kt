/*
 * Forwards every result unchanged to another collector, so one flow's results can be emitted into
 * an enclosing flow.
 */
package dorvinia

import app.topup.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector(private val downstream: FlowCollector<Result<Unit>>) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        downstream.emit(value)
    }
}
