/*
 * Contract for reading stores as flows and saving a list of them.
 */
package app.store.flow

import app.topup.model.Store

interface StoreDataSource {
    fun getStores(): StoreListFlow
    fun getStoreById(id: String): StoreByIdFlow
    suspend fun saveStores(list: ArrayList<Store>)
}
