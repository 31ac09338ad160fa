/*
 * Turns a stream of cash-limit fetch results into a stream of nullable display values, emitting
 * one item for each upstream result. A success is copied field by field into a CashLimitInfo, and
 * an error becomes null. Collecting this flow starts a new collection of the upstream.
 */
package cashlimit2

import cashlimit.CashLimit
import app.topup.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    class CashLimitFlow(private val upstream: Flow<Result<CashLimit>>) : Flow<CashLimitInfo?> {
        override suspend fun collect(collector: FlowCollector<CashLimitInfo?>) {
            upstream.collect { result ->
                val cashLimitInfo = when (result) {
                    is Result.Success -> {
                        val cashLimit = result.data as CashLimit
                        CashLimitInfo(
                            cashInHand = cashLimit.cashInHand,
                            status = CashLimitStatus.valueOf(cashLimit.status.name),
                            collectedAmount = cashLimit.collectedAmount,
                            depositedAmount = cashLimit.depositedAmount
                        )
                    }
                    else -> null
                }
                // Null is emitted rather than skipped, so collectors also see error results.
                collector.emit(cashLimitInfo)
            }
        }
    }
