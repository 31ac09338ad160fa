/*
 * Emits the customer's cached cart items into a LiveData scope, or emits null when the cache has
 * no timestamp or is stale.
 */
package app.order.jobs

import androidx.lifecycle.LiveDataScope
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

class OrderItemsFlowCollector(private val viewModel: OrderViewModel) {

    suspend fun LiveDataScope<Any?>.getAllItems(){
        val lastUpdated = viewModel.cartRepository.dao.getLastUpdated()
        // A missing timestamp emits null and leaves the cache untouched.
        if (lastUpdated== null){
            emit(null)
            return
        }
        // cached items older than 15 minutes are cleared
        if (lastUpdated < System.currentTimeMillis() - 900000L){
            viewModel.cartRepository.dao.sync.clearStale()
            emit(null)
            return
        }
        emit(viewModel.cartRepository.getCartItems(viewModel.customerId))
    }
}
