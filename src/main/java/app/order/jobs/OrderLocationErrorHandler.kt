/*
 * Acts as a function value that turns a location exception into a FAILURE order state carrying the
 * exception message. Only fetch failures also send an analytics event; permission errors and all
 * other exceptions just post the state.
 */
package app.order.jobs

import agent.location.errors.LocationFetchException
import agent.location.errors.LocationPermissionException
import analytics.AnalyticsEvent
import app.agent2.LoadState
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

class OrderLocationErrorHandler(private val viewModel: OrderViewModel): (Exception)->Unit {
    override fun invoke(exception: Exception) {
        when {
            exception is LocationFetchException -> {
                viewModel.analyticsTracker.analytics.track(AnalyticsEvent("location_fetch_failed", null))
                viewModel.postOrderState(
                    state = LoadState.FAILURE,
                    errorMessage = exception.message
                )
            }
            exception is LocationPermissionException -> {
                viewModel.postOrderState(
                    state = LoadState.FAILURE,
                    errorMessage = exception.message
                )
            }
            else -> {
                // toString() turns a null message into the text "null" here, while the two
                // branches above pass the message as it is.
                viewModel.postOrderState(
                    state = LoadState.FAILURE,
                    errorMessage = exception.message.toString()
                )
            }
        }
    }
}
