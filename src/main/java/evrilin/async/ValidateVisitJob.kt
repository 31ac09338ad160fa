/*
 * Checks with the remote service whether a visit is within the allowed limit before it is logged.
 * run() tracks an initiate event with distance and reason, calls validateVisit through
 * safeApiCall, and branches on the result. A true result hands off to the view model's
 * submitEvriLin as a visit-only log and tracks a success event. A false result or an error posts a
 * failure state and tracks a validate failure through the network monitor.
 */
package evrilin.async

import android.location.Location
import app.agent2.LoadState
import analytics.AnalyticsEvent
import app.result.Resource
import app.result.safeApiCall
import app.agent.analytics.AgentEventTracker
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel

class ValidateVisitJob(
    private val viewModel: EvriLinViewModel,
    private val distance: Double,
    private val reason: String,
    private val location: Location,
    private val requestModel: ValidateRequestModel
) {
    suspend fun run() {
        val customer = viewModel.userRepository.customer

        val initiateParams = HashMap<String, Any?>()
        initiateParams["Distance"] = distance
        initiateParams["Reason"] = reason
        AgentEventTracker.putCustomerAttributes(customer, initiateParams)
        viewModel.networkMonitor.eventSender.track(
            AnalyticsEvent("on_agent_visit_validate_initiate", initiateParams)
        )

        val response =
            safeApiCall {
                viewModel.evriLinRepository.apiService
                    .validateVisit(requestModel)
            }

        when (response) {
            is Resource.Success -> {
                // The response data is a Boolean; true lets the visit go on, and false takes the
                // distance failure path.
                val isVisitLessThanLimiter = response.data

                if (isVisitLessThanLimiter) {
                    // This job posts no state on success; submitEvriLin gets the coordinates as
                    // strings, an empty third argument and the same reason and distance.
                    viewModel.submitEvriLin(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        "",
                        EvriLinRequestModel.LogType.VISIT_ONLY,
                        reason,
                        distance
                    )
                    val successParams = HashMap<String, Any?>()
                    successParams["Distance"] = distance
                    successParams["Reason"] = reason
                    successParams["OnShopFlag"] = isVisitLessThanLimiter
                    // The customer is read again here rather than reusing the one read at the
                    // start.
                    AgentEventTracker.putCustomerAttributes(viewModel.userRepository.customer, successParams)
                    viewModel.networkMonitor.eventSender.track(
                        AnalyticsEvent("on_agent_visit_validate_success", successParams)
                    )
                } else {
                    val errorMsg =
                        viewModel.application.getString(R.string.revisit_log_failure_distance_message)

                    viewModel.networkMonitor.trackAgentVisitValidateFailure(
                        distance = distance,
                        customer = viewModel.userRepository.customer,
                        reason = reason,
                        errorMessage = errorMsg
                    )

                    // The same resource message goes to analytics and to the posted failure state.
                    viewModel.postEvent(
                        LoadState.FAILURE,
                        false,
                        errorMsg
                    )
                }
            }

            is Resource.Error -> {
                // Unlike the false-result path, the error path posts the state before tracking; a
                // null message appears as "null" in both.
                viewModel.postEvent(
                    LoadState.FAILURE,
                    false,
                    response.exception.message.toString()
                )

                viewModel.networkMonitor.trackAgentVisitValidateFailure(
                    distance = distance,
                    customer = viewModel.userRepository.customer,
                    reason = reason,
                    errorMessage = response.exception.message.toString()
                )
            }

            Resource.Empty -> {}
        }
    }
}
