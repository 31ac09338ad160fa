/*
 * Callback for a finished location fetch that builds a visit log from the current customer and the
 * device location. It tracks a fetch-success event and creates an ORDER log with empty order
 * fields. It then stores the log on the log visit repository and writes its JSON to the app
 * preferences.
 */
package evrilin.async

import android.location.Location
import analytics.AnalyticsEvent
import app.prefs.getAppPreferences
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel

class VisitLogCacheHandler(
    private val viewModel: EvriLinViewModel,
    private val reason: String
) : (Double, Location) -> Unit {
    override fun invoke(distance: Double, location: Location) {
        val customer = viewModel.userRepository.customer
        val agent = viewModel.userRepository.agent
        // This event is tracked before the customer check, so it is sent even when nothing is
        // cached.
        viewModel.networkMonitor.eventSender.track(AnalyticsEvent("location_fetch_success", null))
        // The device fix is also kept as decimal strings in locationCoordinates.
        val latitude = "${location.latitude}"
        val longitude = "${location.longitude}"
        // With no customer, no log is built and the stored one is left as it was.
        if (customer != null) {
            // agentLocation takes the device fix.
            val visitLogModel =
                EvriLinRequestModel(
                    visitId = customer.visitId,
                    customerId = customer.id,
                    customerChannel = customer.customerChannel,
                    customerPhoneNumber = customer.phone,
                    customerStoreName = customer.storeName,
                    agentName = "${agent?.firstName ?: ""}",
                    locationCoordinates = listOf(latitude, longitude),
                    agentLocation =
                        EvriLinRequestModel.LocationDto(
                            latitude = location.latitude,
                            longitude = location.longitude
                        ),
                    customerLocation =
                        EvriLinRequestModel.LocationDto(
                            latitude = customer.latitude,
                            longitude = customer.longitude
                        ),
                    orderId = "",
                    orderNumber = "",
                    logType = EvriLinRequestModel.LogType.ORDER,
                    mainReason =
                        EvriLinRequestModel.ReasonDetails(
                            text = reason
                        ),
                    distance = distance.toFloat()
                )
            // Cache the pending visit log as JSON in the app preferences.
            val visitLogRepository = viewModel.logVisitRepository
            // The repository field is set first because the JSON written below is read back from
            // it.
            visitLogRepository.visitLog = visitLogModel
            // The cast throws if the repository context is not an AppApplication.
            val application = visitLogRepository.context as AppApplication
            val editor = application.getAppPreferences().edit()
            // Each call overwrites the single VisitLog key, so only the latest log is kept.
            editor.putString("VisitLog", visitLogRepository.serializer.toJson(visitLogRepository.visitLog).toString())
            // apply() writes to disk in the background and reports no failure.
            editor.apply()
        }
    }
}
