/*
 * Contract for reading a store's collection status for a given user.
 */
package dorvinia

import app.topup.Result
import kotlinx.coroutines.flow.Flow

interface VerifyWalletCodeUseCase {
    fun getCollectionStatus(
        storeId: String,
        userId: String
    ): Flow<Result<Unit>>
}
