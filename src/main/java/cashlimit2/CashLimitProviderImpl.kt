/*
 * Holds the cash-limit fetch use case and the tour-completion use case that CashLimitProvider
 * requires.
 */
package cashlimit2

import usecase.CompleteTourUseCase
import usecase.FetchCashLimitUseCase

    class CashLimitProviderImpl(
        override val cashLimitSource: FetchCashLimitUseCase,
        override val tourCompletedSource: CompleteTourUseCase
    ) : CashLimitProvider
