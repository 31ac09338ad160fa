package app.storage.dao

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item

/**
 * The basket's table. Items are keyed by id; the basket finds a line by its variant and a cart by
 * its customer id.
 */
interface ItemDao {

    suspend fun insertItem(item: Item)

    suspend fun insertAll(items: ArrayList<Item>)

    suspend fun updateItem(item: Item)

    suspend fun getItemByVariantId(variantId: String): Item?

    suspend fun getAllItems(cartId: String): List<Item>

    suspend fun getItemCount(cartId: String): Int

    suspend fun getItemQuantityByVariantId(variantId: String): Int?

    suspend fun getLastUpdatedTime(): Long?

    /** Deletes the basket line of this variant (lines are keyed by variant). */
    suspend fun deleteById(variantId: String)

    suspend fun deleteAll()
}
