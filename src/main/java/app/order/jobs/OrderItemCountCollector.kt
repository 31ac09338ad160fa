/*
 * Emits the customer's cart item count into a LiveData scope. The count is read only after any
 * stale-data clear, so it reflects that clear.
 */
package app.order.jobs

import androidx.lifecycle.LiveDataScope
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

class OrderItemCountCollector(private val viewModel: OrderViewModel) {
    suspend fun LiveDataScope<Int?>.getItemCount(){
        val cartDetails = viewModel.cartRepository.getCartDetails(viewModel.customerId)
        // A null cart result is not treated as empty and skips the clear.
        if (cartDetails?.isEmpty()==true){
            // an empty cart clears the stale cached data
            viewModel.cartRepository.dao.sync.clearStale()
        }
        val itemCount = viewModel.cartRepository.dao.getItemCount(viewModel.customerId)
        emit(itemCount)
    }
}
