package app.provider

import store.provider.StoreDataSourceWrapper
import store.provider.StoreProvider

class ServiceHolder(dataSource: StoreDataSourceWrapper) {
    /**
     * The wrapper itself is exposed under its StoreProvider type.
     */
    val service: StoreProvider = dataSource
}
