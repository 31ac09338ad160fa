/*
 * Runs the tax API call through safeApiCall and turns its result into a basket state update.
 * Success posts the returned data, and an error posts FAILURE with no items.
 */
package app.order.jobs

import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

class OrderTaxDetailsFetcher(private val viewModel: OrderViewModel) {
    //fetches the tax details and posts them as the basket state

    suspend fun fetchTaxDetails(){
        when (val result = safeApiCall { viewModel.orderRepository.api.getTaxes() }) {
            is Resource.Success -> {
                viewModel.postBasketState(
                    state = LoadState.SUCCESS,
                    errorMessage = null,
                    items = result.data
                )
            }
            is Resource.Error -> {
                // A null exception message is posted as the text "null", because toString() is
                // called on it.
                viewModel.postBasketState(
                    state = LoadState.FAILURE,
                    errorMessage = result.exception.message.toString(),
                    items = null
                )
            }
            // An empty result posts nothing.
            else -> Unit
        }
    }
}
