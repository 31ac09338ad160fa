package app.collection

import app.topup.Result
import com.tech.bazaar.baload.data.remote.source.storecollections.model.FulfillCollectionRequestDto
import kotlinx.coroutines.flow.Flow

/**
 * The server side of the store collections, as [CollectionRepositoryImpl] calls it.
 */
interface CollectionRemoteSource {
    fun fulfill(request: FulfillCollectionRequestDto): Flow<Result<Unit>>
}
