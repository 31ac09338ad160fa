package app.repository.basket

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item

/**
 * The basket as the product and order screens see it, kept in the Item table through
 * [itemRepository].
 */
class CartRepository(val itemRepository: ItemRepository) {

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
}
