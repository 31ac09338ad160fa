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
   * Each run stores a fresh idempotency key, so the next order uses a new key.
   */
  fun asLiveData(): LiveData<Unit> {
    return liveData {
      val idempotencyKey = UUID.randomUUID().toString()
      viewModel.userRepository.sharedHelper.saveIdempotencyKey(idempotencyKey)
      // Arguments are positional and must follow Item's constructor order. Missing text fields are
      // stored as empty strings.
      viewModel.cartRepository.localDataSource.insertItem(
          Item(
              product.weight,
              quantity,
              product.availableStock,
              product.spId,
              product.stockId,
              product.discountedPrice,
              product.name ?: "",
              product.description ?: "",
              product.retailPrice,
              product.actualPrice,
              product.brand ?: "",
              product.thumbnailUrl,
              product.images ?: "",
              product.categories ?: "",
              product.labels ?: "",
              product.subCategory ?: "",
              product.variant ?: "",
              product.unit ?: "",
              SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()),
              product.taxUI,
              product.taxShipX,
              product.priceUPC,
              customerId,
              product.isActive,
              true
          )
      )
      emit(Unit)
    }
  }
}
