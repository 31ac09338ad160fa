package remote

import app.topup.Result
import com.tech.bazaar.baload.data.remote.source.storecollections.model.StoreTaskResponseDto
import kotlinx.coroutines.flow.Flow

/**
 * The stores of a zone with their collection requests, as the server lists them.
 */
interface RemoteStoreDataSource {
    fun fetchStores(zoneId: String): Flow<Result<List<StoreTaskResponseDto.StoreDto>>>
}
