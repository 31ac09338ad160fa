/*
 * Wraps a StoreDataSource, kept public as dataSource, as a StoreProvider.
 */
package store.provider

import store.datasource.StoreDataSource

class StoreDataSourceWrapper(val dataSource: StoreDataSource) : StoreProvider {


}
