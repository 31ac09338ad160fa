package app.repository.basket

/**
 * The basket as the product and order screens see it, kept in the Item table through
 * [itemRepository].
 */
class CartRepository(val itemRepository: ItemRepository) {

    /** Whether a basket line holds this variant; a failed lookup reads as not in the cart. */
    suspend fun isInCart(variantId: String): Boolean = itemRepository.hasItem(variantId)
}
