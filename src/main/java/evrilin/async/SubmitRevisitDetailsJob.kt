/*
 * Submits one revisit log to the remote service and reports the outcome. run() copies the request
 * with the device coordinates and distance, tracks an initiate event, and calls the API through
 * safeApiCall. It then posts a success or failure state to the view model and tracks a matching
 * analytics event. Each event passes through trackVisitEvent, which merges request and customer
 * attributes into fresh parameters.
 */
package evrilin.async

import android.location.Location
import app.agent2.LoadState
import analytics.AnalyticsEvent
import app.result.Resource
import app.result.safeApiCall
import app.agent.analytics.AgentEventTracker
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel

class SubmitRevisitDetailsJob(
    private val viewModel: EvriLinViewModel,
    private val distance: Double,
    private val location: Location,
    private val requestModel: EvriLinRequestModel
) {
    suspend fun run() {
        val customer = viewModel.userRepository.customer

        // The copy leaves requestModel untouched; a distance of 12.5 becomes 12.5f.
        val modifiedLogReq =
            requestModel.copy(
                agentLocation =
                    EvriLinRequestModel.LocationDto(
                        location.latitude,
                        location.longitude
                    ),
                distance = distance.toFloat()
            )

        trackVisitEvent(
            eventName = "on_agent_visit_initiate",
            model = modifiedLogReq,
            customer = customer
        )

        val response =
            safeApiCall {
                viewModel.evriLinRepository.apiService
                    .submitEvriLin(modifiedLogReq)
            }

        when (response) {
            is Resource.Success -> {
                viewModel.postEvent(
                    LoadState.SUCCESS,
                    true,
                    ""
                )
                // Success and failure events use the original requestModel, not the copy sent to
                // the API.
                trackVisitEvent(
                    eventName = "on_agent_visit_success",
                    model = requestModel,
                    customer = customer
                )
            }

            is Resource.Error -> {
                // A null exception message is posted as the text "null".
                viewModel.postEvent(
                    LoadState.FAILURE,
                    false,
                    response.exception.message.toString()
                )
                trackVisitEvent(
                    eventName = "on_agent_visit_failure",
                    model = requestModel,
                    customer = customer
                )
            }

            // Empty posts no state and tracks no outcome event.
            Resource.Empty -> {}
        }
    }

    // Logs an analytics event carrying the request and customer details.
    private fun trackVisitEvent(
        eventName: String,
        model: EvriLinRequestModel,
        customer: CustomerModel?
    ) {
        // A new map per call keeps parameters from one event out of the next.
        val params = HashMap<String, Any?>()
        AgentEventTracker.putEvriLinAttributes(params, model)
        AgentEventTracker.putCustomerAttributes(customer, params)
        viewModel.networkMonitor.eventSender.track(AnalyticsEvent(eventName, params))
    }
}
