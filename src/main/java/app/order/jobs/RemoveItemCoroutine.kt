/*
 * Deletes the cart row with the given item id inside a liveData builder, then emits Unit once the
 * delete returns.
 */
package app.order.jobs

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

internal class RemoveItemCoroutine(
  private val viewModel: OrderViewModel,
  private val itemId: String
) {

  fun asLiveData(): LiveData<Unit> {
    return liveData {
      viewModel.cartRepository.localDataSource.cartDao.deleteById(itemId)
      emit(Unit)
    }
  }
}
