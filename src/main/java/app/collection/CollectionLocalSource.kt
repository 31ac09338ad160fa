package app.collection

import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

/**
 * The on-device copy of the store collections, as [CollectionRepositoryImpl] calls it.
 */
interface CollectionLocalSource {
    fun saveCollectionList(list: List<CollectionRequest>): Flow<Unit>
}
