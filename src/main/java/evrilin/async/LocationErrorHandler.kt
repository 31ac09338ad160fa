/*
 * Maps a location failure to a FAILURE event posted with enabled false and the exception's
 * message; only fetch failures are also tracked as an analytics event.
 */
package evrilin.async

import app.agent2.LoadState
import agent.location.errors.LocationFetchException
import agent.location.errors.LocationPermissionException
import analytics.AnalyticsEvent
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel

class LocationErrorHandler(
    private val viewModel: EvriLinViewModel
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        when (exception) {
            is LocationFetchException -> {
                val networkMonitor = viewModel.networkMonitor

                val analyticsEvent: AnalyticsEvent =
                    AnalyticsEvent("location_fetch_failed", null)

                val eventSender = networkMonitor.eventSender

                eventSender.track(analyticsEvent)

                // Passed on as is, so it may be null here, while the fallback branch turns a null
                // message into the text "null".
                val message = exception.message

                val loadState = LoadState.FAILURE

                viewModel.postEvent(loadState, false, message)
            }
            is LocationPermissionException -> {
                val message = exception.message

                val loadState2 = LoadState.FAILURE

                viewModel.postEvent(loadState2, false, message)
            }
            else -> {
                val message: String = exception.message.toString()
                val loadState3 = LoadState.FAILURE

                viewModel.postEvent(loadState3, false, message)
            }
        }
    }
}
