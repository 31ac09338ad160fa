package storedata

import store.StoreRepository

/**
 * The store detail screen's StoreRepository: every call goes to the repository it wraps.
 */
class StoreRepositoryAdapter(repository: StoreRepository) : StoreRepository by repository
