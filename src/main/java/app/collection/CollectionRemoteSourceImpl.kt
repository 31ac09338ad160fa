package app.collection

import app.topup.Result
import app.topup.safeApiCall
import collection.api.CashLimitService
import com.tech.bazaar.baload.data.remote.source.storecollections.model.FulfillCollectionRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Posts the fulfilment task through [CashLimitService.fulfilCollectionTask]; each collection of
 * the flow makes one request and emits its one result, a failure as Result.Error.
 */
class CollectionRemoteSourceImpl(private val service: CashLimitService) : CollectionRemoteSource {

    override fun fulfill(request: FulfillCollectionRequestDto): Flow<Result<Unit>> = flow {
        emit(safeApiCall { service.fulfilCollectionTask(request) })
    }
}
