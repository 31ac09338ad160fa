/*
 * Single-method contract whose invoke yields a Flow of Result<Unit> values.
 */
package usecase

import app.topup.Result
import kotlinx.coroutines.flow.Flow

public interface CompleteTourUseCase {
    public fun invoke(): Flow<Result<Unit>>
}
