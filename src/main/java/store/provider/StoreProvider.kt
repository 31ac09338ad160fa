package store.provider

/**
 * What holds the collection stores' data source, as the view models receive it; [StoreService] is its name where
 * it is handed on.
 */
interface StoreProvider : StoreService
