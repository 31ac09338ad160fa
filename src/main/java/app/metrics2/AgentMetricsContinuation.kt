/*
 * Fetches agent performance through safeApiCall. It calls the per-agent endpoint when a uid is
 * given and the general report otherwise. It then reports the outcome through postState as data,
 * an error message or a network-failure string.
 */
package app.metrics2

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel
import app.result.Resource
import app.result.safeApiCall
import analytics.AnalyticsEvent
import app.agent2.LoadState

suspend fun PerformanceViewModel.agentMetricsContinuation(uid: String?) {
        when (val result = safeApiCall {
            // A null uid selects getPerformanceReport, and any non-null uid, even an empty one,
            // selects getAgentPerformance.
            if (uid != null) repository.agentApi.getAgentPerformance(uid) else repository.agentApi.getPerformanceReport()
        }) {
            is Resource.Success -> {
                postState(result.data, LoadState.SUCCESS, "")
            }
            is Resource.Error -> {
                val message = result.exception.message
                postState(null, LoadState.FAILURE, message.toString())
                val params = HashMap<String, Any>()
                params["ErrorMessage"] = message.toString()
                // Only the Error branch is also tracked, as metrics_api_failure with the same
                // message; the else branch posts its failure without any tracking.
                useCase.eventSender.track(AnalyticsEvent("metrics_api_failure", params))
            }
            else -> {
                postState(
                    null,
                    LoadState.FAILURE,
                    this.app.getString(R.string.network_failure_message)
                )
            }
        }
    }
