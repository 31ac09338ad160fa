/*
 * Forwards each Result<Unit> unchanged to the wrapped collector, suspending until that collector's
 * emit returns.
 */
package usecase

import app.topup.Result
import kotlinx.coroutines.flow.FlowCollector

internal class CompleteTourEmitter(
    private val collector: FlowCollector<Result<Unit>>,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        collector.emit(value)
    }
}
