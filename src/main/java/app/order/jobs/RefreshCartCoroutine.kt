/*
 * Refreshes the customer's cart against the server and merges the returned prices and stock into
 * the locally stored cart items. Only the updated in-stock items with a positive actual price are
 * saved. run is a suspend function, so it must be called from a coroutine. Each path posts exactly
 * one ItemList status to viewEventLiveData.
 */
package app.order.jobs

import app.agent2.LoadState
import app.items.ItemList
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import com.tech.bazaar.agent.data.source.remote.product.RefreshCartResponseModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

internal class RefreshCartCoroutine(
  private val viewModel: OrderViewModel
) {
  suspend fun run() {
    val itemList = ItemList()
    // When there are no products to refresh, nothing is sent and an EMPTY status is posted.
    val products = viewModel.getProductsForRefresh() ?: run {
      itemList.status = LoadState.EMPTY
      viewModel.viewEventLiveData.postValue(itemList)
      return
    }
    val response = safeApiCall { viewModel.orderRepository.api.refreshCart(products) }
    // A null cart list means no response entry finds a match, so nothing is saved.
    val cartItems = viewModel.cartRepository.getCartItems(viewModel.customerId)

    val items = ArrayList<Item>()
    when (response) {
      is Resource.Success -> {
        val refreshedProducts = response.data
        // apply refreshed prices and stock to the matching cart items that are in stock
        refreshedProducts.forEachIndexed { _, responseModel ->
          val availableStock = responseModel.availableStock
          // Response entries with no cart item of the same productId are skipped.
          val item = cartItems?.firstOrNull { it.productId == responseModel.id }
          if (item == null) return@forEachIndexed
          // The item is marked orderable first, then blocked again if its actual price changed or
          // its quantity exceeds stock.
          item.canProceedToOrder = true
          // Items that are not IN_STOCK are never added to items, so they are not passed to
          // updateItems.
          if (responseModel.inventoryStatus == RefreshCartResponseModel.InventoryStatus.IN_STOCK) {
            // Prices are stored via Double, so a new price of 12 becomes "12.0".
            responseModel.newDiscountedPrice?.let { item.discountedPrice = it.toDouble().toString() }
            responseModel.newActualPrice?.let {
              item.actualPrice = it.toDouble().toString()
              item.canProceedToOrder = false
            }
            responseModel.newRetailPrice?.let { item.retailPrice = it.toDouble().toString() }
            item.availableStock = availableStock
            item.isProductReviewRequired = false
            // With quantity 5 and available stock 3, the item needs review and cannot proceed.
            if (item.quantity > availableStock) {
              item.isProductReviewRequired = true
              item.canProceedToOrder = false
            }
            // Items whose actual price is zero or less are left out of the saved list.
            if (item.actualPrice.toDouble() > 0) {
              items.add(item)
            }
          }
        }
        // SUCCESS is posted even when no item was updated.
        itemList.status = LoadState.SUCCESS
        viewModel.cartRepository.localDataSource.updateItems(items)
        viewModel.viewEventLiveData.postValue(itemList)
      }

      is Resource.Error -> {
        itemList.status = LoadState.FAILURE
        viewModel.viewEventLiveData.postValue(itemList)
      }

      else -> {
        itemList.status = LoadState.EMPTY
        viewModel.cartRepository.clearCart()
        viewModel.viewEventLiveData.postValue(itemList)
      }
    }
  }
}
