/*
 * Delegates to the store's api getPromos call with product and customer ids.
 */
package app.promo

suspend fun fetchPromos(repository: VolumetricDiscountStore, productId: String, customerId: String) = repository.api.getPromos(productId, customerId)
