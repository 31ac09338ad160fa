package app.repository.basket

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import com.tech.bazaar.agent.ui.order.model.BasketModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The basket as the product and order screens see it, kept in the Item table through
 * [itemRepository].
 */
class CartRepository(val itemRepository: ItemRepository) {

    /**
     * Where the quantity sheet runs its basket writes; the sheet sets a fresh scope before each
     * launch.
     */
    var scope: CoroutineScope = MainScope()

    /** The basket's item store, as the order jobs name it. */
    val localDataSource: ItemRepository get() = itemRepository

    /** Empties the basket. */
    suspend fun clearCart() = itemRepository.cartDao.deleteAll()

    /** Empties the basket once its order is placed (the confirmation screen calls it as it closes). */
    suspend fun cleanUp() = clearCart()

    /** Cancels the basket work still running in [scope] when the screen that started it goes away. */
    fun pause() {
        scope.cancel()
    }

    /**
     * Whether a basket line holds this product, looked up as the line's variant id (basket lines
     * are matched by variant, see [ItemRepository.addOrUpdateItem]); a failed lookup reads as not in
     * the cart.
     */
    suspend fun isInCart(productId: String): Boolean = itemRepository.hasItem(productId)

    /**
     * The basket lines of this customer's cart (a cart is keyed by the customer id); null when the
     * read fails.
     */
    suspend fun getCartItems(customerId: String): List<Item>? = itemRepository.getAllItem(customerId)

    /**
     * This customer's basket lines as the order screens show them; null when the read fails. Each
     * field goes where toItemModels reads it back for the order request: brandId as color, the
     * sales tax id as brandName, uomSale as warehouse, categoryId as sellerName, promoId as coupon
     * and source as shippingMethod; price carries the line's promo discount. The basket screens
     * read the refreshed stock as createdAt ("Only N available"), a line to review (more than the
     * stock) as isSelected and a line that may be ordered as isGift.
     */
    suspend fun getBasketItems(customerId: String): List<BasketModel>? =
        itemRepository.getAllItem(customerId)?.map { it.toBasketModel() }

    private fun Item.toBasketModel() = BasketModel(
        price = promoDiscount,
        quantity = quantity,
        createdAt = availableStock,
        id = productId.orEmpty(),
        title = title.orEmpty(),
        description = description,
        imageUrl = imageUrl,
        actualPrice = actualPrice,
        discountedPrice = discountedPrice.orEmpty(),
        retailPrice = retailPrice.orEmpty(),
        variantId = variantId,
        sku = null,
        size = null,
        color = brandId,
        brandName = salesTaxId,
        categoryName = categoryName,
        vendorName = vendor,
        sellerName = categoryId,
        warehouse = uomSale,
        shippingMethod = source,
        note = null,
        coupon = promoId,
        customerId = customerId.orEmpty(),
        isSelected = isProductReviewRequired,
        isGift = canProceedToOrder
    )
}
