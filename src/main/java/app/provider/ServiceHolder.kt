/*
 * Exposes the given store data source wrapper through its StoreService type.
 */
package app.provider

import store.provider.StoreDataSourceWrapper
import store.provider.StoreService

class ServiceHolder(dataSource: StoreDataSourceWrapper) {
    val service: StoreService = dataSource
}
