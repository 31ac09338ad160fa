/*
 * Passes each Result<CashLimit> straight to the wrapped collector, suspending until that
 * collector's emit returns, with no filtering or mapping.
 */
package usecase

import app.topup.Result
import cashlimit.CashLimit
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCashLimitEmitter(
    private val collector: FlowCollector<Result<CashLimit>>,
) : FlowCollector<Result<CashLimit>> {
    override suspend fun emit(value: Result<CashLimit>) {
        collector.emit(value)
    }
}
