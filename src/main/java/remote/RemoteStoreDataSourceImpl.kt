package remote

import app.topup.Result
import app.topup.safeApiCall
import collection.api.CashLimitService
import com.tech.bazaar.baload.data.remote.source.storecollections.model.StoreTaskResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the zone's stores through [CashLimitService.getCustomerCollections]. Each collection of
 * the flow makes one request and emits its one result; a failure is emitted as Result.Error.
 */
class RemoteStoreDataSourceImpl(private val service: CashLimitService) : RemoteStoreDataSource {

    override fun fetchStores(zoneId: String): Flow<Result<List<StoreTaskResponseDto.StoreDto>>> = flow {
        emit(safeApiCall { service.getCustomerCollections(zoneId) })
    }
}
