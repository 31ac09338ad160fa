package store.provider

import store.datasource.StoreDataSource

class StoreDataSourceWrapper(private val dataSource: StoreDataSource) : StoreProvider {


}
