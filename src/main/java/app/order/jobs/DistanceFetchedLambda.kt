/*
 * Creates an order once a distance and an optional location are known. When invoked, it launches a
 * coroutine in the order view model's scope and calls createOrder with the stored idempotency key
 * and taxes. It then posts a success or failure state to the view model. On failure it also sends
 * an analytics event tagged with the key.
 */
package app.order.jobs

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.agent.analytics.AgentEventTracker
import app.agent2.LoadState
import analytics.AnalyticsEvent
import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.product.TaxModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import kotlinx.coroutines.launch

internal class DistanceFetchedLambda(
  private val viewModel: OrderViewModel,
  private val taxes: ArrayList<TaxModel>,
  private val idempotencyKey: String
) : (Double, Location?) -> Unit {
  override fun invoke(
    distance: Double,
    location: Location?
  ) {
    // viewModelScope cancels this coroutine when the view model is cleared, so a pending order
    // result may never be posted.
    viewModel.viewModelScope.launch {
      val result =
        viewModel.orderUseCase.createOrder(
          idempotencyKey,
          taxes,
          distance,
          location?.latitude,
          location?.longitude
        )
      // Results that are neither Success nor Error post no state and log nothing.
      when (result) {
        is Resource.Success -> {
          viewModel.postOrderState(LoadState.SUCCESS)
          viewModel.logAppOrder(taxes, idempotencyKey)
        }

        is Resource.Error -> {
          // A null exception message is posted as the text "null", because toString is called on a
          // nullable String.
          viewModel.postOrderState(LoadState.FAILURE, result.exception.message.toString())
          viewModel.analyticsTracker.eventSender.track(
              AnalyticsEvent("on_app_order_failed", hashMapOf<String, Any?>().also {
                it["BA_IdempotencyKey"] = idempotencyKey
                // Customer attributes are added only when userRepository has a customer.
                AgentEventTracker.putCustomerAttributes(
                    viewModel.userRepository.customer,
                    it
                )
                                                                                                })
          )
        }

        else -> Unit
      }
    }
  }

}
