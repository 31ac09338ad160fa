/*
 * Serves stores from a DAO: reads wrap DAO flows in the mapping flow types, and saves map each
 * Store to a StoreEntity field by field.
 */
package app.store.flow

import kotlinx.coroutines.flow.filterNotNull
import app.model3.StoreEntity
import app.store2.StoreDao
import app.topup.model.Store
import app.transaction.TransactionStatus

class StoreDataSourceImpl(
    private val dataSource: StoreDao
) : StoreDataSource {

    override fun getStores(): StoreListFlow {
        return StoreListFlow(dataSource.observeAllStores())
    }

    override fun getStoreById(id: String): StoreByIdFlow {
        // filterNotNull drops null rows, so an unknown id emits nothing instead of failing.
        return StoreByIdFlow(dataSource.observeStoreCodes(id).filterNotNull())
    }

    override suspend fun saveStores(list: ArrayList<Store>) {
        dataSource.reInsertStores(list.map {
            // Status maps by enum name; valueOf throws if TransactionStatus lacks that name.
            StoreEntity(
                id = it.id,
                name = it.name,
                phoneNumber = it.phoneNumber,
                ownerName = it.ownerName,
                address = it.address,
                totalAmount = it.totalAmount,
                lastRequestTime = it.lastRequestTime,
                status = TransactionStatus.valueOf(it.status.name)
            )
        })
    }
}
