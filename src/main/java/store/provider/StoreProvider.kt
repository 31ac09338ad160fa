package store.provider

/**
 * What holds the collection stores' data source, as the view models receive it.
 */
interface StoreProvider
