/*
 * Single-method contract whose invoke yields a Flow of Result<CashLimit> values.
 */
package usecase

import app.topup.Result
import cashlimit.CashLimit
import kotlinx.coroutines.flow.Flow

public interface FetchCashLimitUseCase {
    public fun invoke(): Flow<Result<CashLimit>>
}
