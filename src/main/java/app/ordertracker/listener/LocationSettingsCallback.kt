/*
 * Handles the result of a location settings check for the order tracker. When settings are
 * satisfied, the chosen reason is tracked in analytics, logged through the EvriLin view model and
 * followed by navigation to the category screen. When the user must change settings, the system
 * resolution dialog is shown, and its result returns to the fragment under request code 199.
 */
package app.ordertracker.listener

import android.content.IntentSender
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import app.agent.analytics.AgentEventTracker
import analytics.AnalyticsEvent
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import java.util.HashMap

class LocationSettingsCallback<R : Result>(private val fragment: OrderTrackerFragment) : ResultCallback<R> {

    override fun onResult(result: R) {
        // The cast assumes this callback is only given a LocationSettingsResult; any other Result
        // type throws here.
        val status: Status = (result as LocationSettingsResult).status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                val viewModel: EvriLinViewModel = fragment.evriLinViewModel
                val reason = fragment.selectedReason
                val customer: CustomerModel? = viewModel.userRepository.customer
                val tracker = viewModel.networkMonitor
                val properties = HashMap<String, Any?>()
                properties["Reason"] = reason
                // Customer attributes are added to the event only when the repository holds a
                // customer.
                if (customer != null) {
                    AgentEventTracker.putCustomerAttributes(customer, properties)
                }
                tracker.analytics.track(AnalyticsEvent("on_order_book_reason_selected", properties))
                // The reason is logged as an order visit; the view model fetches the location itself.
                viewModel.submitEvriLin("", "", "", EvriLinRequestModel.LogType.ORDER, reason, 0.0)
                fragment.navController.run {
                    // Navigates only while the tracker is still the current destination, because a
                    // navigation action started from any other destination is rejected by the
                    // navigation library.
                    if (currentDestination?.id == com.tech.bazaar.agent.R.id.orderTrackerFragment) navigate(
                        com.tech.bazaar.agent.R.id.action_orderTrackerFragment_to_categoryFragment
                    )
                }
            }

            // A failure to launch the resolution dialog is ignored, and any status code other than
            // these two does nothing.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                fragment.startIntentSenderForResult(
                    status.resolution!!.intentSender,
                    199,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } catch (ignored: IntentSender.SendIntentException) {
            }
        }
    }
}
