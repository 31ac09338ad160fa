/*
 * Wraps an item DAO for the basket and exposes each database call as a suspend function. Most of
 * them catch exceptions, report them to Crashlytics and return a fallback (null, 0, 1 or false)
 * instead of throwing. Writes keyed by variant id first read the stored row, then either insert a
 * new row or update that row through a second DAO call.
 */
package app.repository.basket

import app.storage.dao.ItemDao
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ItemRepository(val itemDao: ItemDao) {
    /** The table the basket jobs write through. */
    val cartDao: ItemDao get() = itemDao

    /** Stores a product's line, or updates the line of its variant. */
    suspend fun insertItem(item: Item) = addOrUpdateItem(item)

    /** Writes back lines read from the table (the cart refresh's prices and stock). */
    suspend fun updateItems(items: List<Item>) = items.forEach { itemDao.updateItem(it) }

    /**
     * The whole list goes to the DAO in one call; on failure the exception is recorded and the
     * caller gets no signal.
     */
    suspend fun insertItems(list: ArrayList<Item>){
        try{
            itemDao.insertAll(list)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    suspend fun addOrUpdateItem(item: Item) {
        try {
            // A stored line for the same variant takes the incoming prices, quantity and promo
            // fields, while its other fields keep their stored values.
            val existingItem = itemDao.getItemByVariantId(item.variantId)
            if(existingItem==null){
                itemDao.insertItem(item)
            }else{
                existingItem.actualPrice=item.actualPrice
                existingItem.discountedPrice=item.discountedPrice
                existingItem.quantity=item.quantity
                existingItem.promoId=item.promoId
                existingItem.promoDiscount=item.promoDiscount
                itemDao.updateItem(existingItem)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun getAllItem(cartId:String): List<Item>? {
        try {
            // Returning null on failure lets callers tell a failed read apart from an empty cart,
            // which the DAO returns as an empty list.
            return itemDao.getAllItems(cartId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    suspend fun getItemCount(cartId: String): Int {
        try {
            return itemDao.getItemCount(cartId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return 0
    }

    suspend fun getItemQuantityByVariantId(variantId: String): Int{
        try {
            // Gives 1 both when the DAO finds no quantity and when the query throws, so an absent
            // variant reads as quantity 1.
            return itemDao.getItemQuantityByVariantId(variantId)?:1
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return 1
    }

    suspend fun getLastUpdatedTime(): Long? {
        try{
            return itemDao.getLastUpdatedTime()
        } catch (e: Exception) {
            // failures are ignored here and reported as no timestamp
        }
        return null
    }

    suspend fun hasItem(variantId: String): Boolean {
        try {
            // A failed lookup also yields false, the same as an absent variant.
            return itemDao.getItemByVariantId(variantId)!=null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    suspend fun updateItem(variantId: String,isAvailable:Boolean){
        try {
            val item = itemDao.getItemByVariantId(variantId)
            if (item != null) {
                // Only canProceedToOrder changes on the copy; if no row matches, nothing is
                // written.
                val updatedItem = item.copy(canProceedToOrder = isAvailable)
                itemDao.updateItem(updatedItem)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
