/*
 * Turns a stream of cash-limit fetch results into cash-limit UI states. Collecting this flow
 * collects the upstream through a private collector, which emits exactly one state for each
 * result, in order.
 */
package app.storelist

import app.topup.Result
import app.topup.errorMessage
import cashlimit.CashLimit
import com.tech.bazaar.baload.ui.storelist.viewmodel.CashLimitState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.error.UnknownServiceException

class StoreListStateFlow(private val upstream: Flow<Result<CashLimit>>) : Flow<CashLimitState> {
    override suspend fun collect(collector: FlowCollector<CashLimitState>) {
        upstream.collect(StoreListStateCollector(collector))
    }

    private class StoreListStateCollector(
        private val downstream: FlowCollector<CashLimitState>
    ) :
        FlowCollector<Result<CashLimit>> {
        override suspend fun emit(value: Result<CashLimit>) {
            // An UnknownServiceException error maps to Idle, so no error message is shown, while
            // any other error carries its errorMessage text.
            when (value) {
                is Result.Success -> {
                    // The CashLimit is copied into CashLimitSuccess, keeping only the daily-limit
                    // flag and the amount.
                    downstream.emit(
                        CashLimitState.FetchCashLimitSuccess(
                            CashLimitSuccess(
                                value.data.isDailyLimitReached,
                                value.data.amount
                            )
                        )
                    )
                }
                is Result.Error -> if (value.exception is UnknownServiceException) downstream.emit(
                    CashLimitState.Idle
                ) else downstream.emit(
                    CashLimitState.Error(value.errorMessage())
                )
            }
        }
    }
}
