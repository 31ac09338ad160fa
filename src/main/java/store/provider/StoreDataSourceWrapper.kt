package store.provider

import app.store.flow.StoreDataSource

class StoreDataSourceWrapper(private val dataSource: StoreDataSource) : StoreService {


}
