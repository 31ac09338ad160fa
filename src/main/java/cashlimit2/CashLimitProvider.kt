package cashlimit2

import usecase.CompleteTourUseCase
import usecase.FetchCashLimitUseCase

/**
 * The two sources the cash-limit use cases read from: the agent's cash limit, and the end of the
 * collection tour.
 */
interface CashLimitProvider {
    val cashLimitSource: FetchCashLimitUseCase
    val tourCompletedSource: CompleteTourUseCase
}
