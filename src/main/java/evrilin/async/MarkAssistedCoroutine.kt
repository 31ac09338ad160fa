/*
 * Marks an order as assisted and, on success, passes the visit on to submitEvriLin. It tracks an
 * initiate event, builds a validation request from the customer's and device locations into the
 * caller's reference, and calls assistOrder with it. On success it tracks a success event and
 * hands over the device coordinates, order, log type, reason and distance; on error it tracks a
 * failure event with the message and posts a disabled FAILURE event.
 */
package evrilin.async

import android.location.Location
import analytics.AnalyticsEvent
import app.agent.analytics.AgentEventTracker
import app.agent.api.AgentApi
import app.agent2.LoadState
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel.LogType
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import kotlin.jvm.internal.Ref

suspend fun markAssisted(
    viewModel: EvriLinViewModel,
    customer: CustomerModel?,
    orderNumber: String,
    reason: String,
    visitLogType: LogType,
    ref: Ref.ObjectRef<ValidateRequestModel>,
    feedLocation: Location,
    distance: Double
) {
    val networkMonitor = viewModel.networkMonitor


    val event = HashMap<String, Any?>()

    event.put("OrderNumber", orderNumber)
    event.put("Reason", reason)
    // LogType is logged as its toString text, in the same form in all three events.
    event.put("LogType", visitLogType.toString())
    AgentEventTracker.putCustomerAttributes(customer, event)

    val analyticsEvent = AnalyticsEvent("on_assist_order_initiate", event)

    val eventSender = networkMonitor.eventSender
    eventSender.track(analyticsEvent)

    val customerLocation = EvriLinViewModel.toLocation(customer)
    // Distance is narrowed to Float for the request, while submitEvriLin later gets the Double.
    val locationRequestModel =
        viewModel.buildValidateRequest(customerLocation, feedLocation, distance.toFloat())

    ref.element = locationRequestModel // set in ref of parent function

    val resource = safeApiCall {
        val service: AgentApi = viewModel.evriLinRepository.delegate
        val orderNumber = orderNumber
        val locationRequestModel = ref.element
        val i = locationRequestModel
        // This check does not fire on this path, since the reference was filled just above; if it
        // did, it would throw inside the safeApiCall block.
        if (i == null) throw kotlin.UninitializedPropertyAccessException("lateinit property validateRequestModel has not been initialized")
        service.assistOrder(orderNumber, i)
    }

    if (resource is app.result.Resource.Success) {
        val event = HashMap<String, Any?>()

        event.put("OrderNumber", orderNumber)
        event.put("Reason", reason)
        event.put("LogType", visitLogType.toString())
        AgentEventTracker.putCustomerAttributes(customer, event)
        val analyticsEvent = AnalyticsEvent("on_assist_order_success", event)

        val eventSender = networkMonitor.eventSender
        eventSender.track(analyticsEvent)

        viewModel.submitEvriLin(
            feedLocation.latitude.toString(),
            feedLocation.longitude.toString(),
            orderNumber,
            visitLogType,
            reason,
            distance.toDouble()
        )
        return
    }

    if (resource is app.result.Resource.Error) {
        val s = resource.exception.message.toString()

        val event = HashMap<String, Any?>()

        event.put("OrderNumber", orderNumber)
        event.put("Reason", reason)
        event.put("LogType", visitLogType.toString())
        event.put("ErrorMessage", s)
        AgentEventTracker.putCustomerAttributes(customer, event)
        val analyticsEvent = AnalyticsEvent("on_assist_order_failure", event)

        val eventSender = networkMonitor.eventSender
        eventSender.track(analyticsEvent)

        // Unlike distanceValidate, failure here goes through postEvent rather than a new form
        // state.
        viewModel.postEvent(LoadState.FAILURE, false, s)
        return
    }
}
