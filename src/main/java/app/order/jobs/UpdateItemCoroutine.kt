/*
 * Adds a product to the local cart for one customer. Inside a liveData builder, which starts
 * running when the LiveData gains an active observer, it saves a fresh random idempotency key and
 * inserts an Item built from the product and quantity. It emits Unit only after both steps return.
 */
package app.order.jobs

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

internal class UpdateItemCoroutine(
  private val viewModel: OrderViewModel,
  private val product: ProductModel,
  private val quantity: Int,
  private val customerId: String
) {
  /**
   * Each call returns a new LiveData, so the key is regenerated and the insert repeated for every
   * instance that gets observed.
   */
  fun asLiveData(): LiveData<Unit> {
    return liveData {
      // The key is saved before the insert, so it is stored even if the insert then fails.
      val idempotencyKey = UUID.randomUUID().toString()
      // bookedAt below records the current time as "yyyy-MM-dd HH:mm:ss" in the default locale and
      // time zone. New items start with no review required and allowed to proceed, flags that the
      // cart refresh may later reset.
      viewModel.userRepository.sharedHelper.saveIdempotencyKey(idempotencyKey)
      // Each field goes to the Item column of the same meaning; a missing description is stored as
      // an empty string.
      viewModel.cartRepository.localDataSource.insertItem(
          Item(
              promoDiscount = product.appliedDiscount,
              quantity = quantity,
              availableStock = product.availableStock,
              productId = product.id,
              variantId = product.variantId,
              title = product.name,
              imageUrl = product.imageUrl,
              description = product.description ?: "",
              actualPrice = product.actualPrice,
              discountedPrice = product.discountedPrice,
              vendor = product.vendor,
              retailPrice = product.retailPrice,
              brandId = product.brandId,
              uomSale = product.uom,
              salesTaxId = product.salesTaxId,
              purchaseTaxId = product.purchaseTaxId,
              categoryId = product.categoryId,
              categoryName = product.categoryName,
              bookedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()),
              source = product.source,
              recommendationType = product.recommendationType,
              promoId = product.appliedPromoId,
              customerId = customerId,
              isProductReviewRequired = false,
              canProceedToOrder = true
          )
      )
      // Observers receive this single Unit only after the key is saved and the insert call has
      // returned.
      emit(Unit)
    }
  }
}
