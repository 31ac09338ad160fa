package store.provider

/**
 * The agent-load store source that the customer screen's [app.provider.ServiceHolder] holds.
 * Its callers use no member of it yet.
 */
interface StoreService
