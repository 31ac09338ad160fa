/*
 * Validates an order against a prepared location request and reports the outcome. It tracks an
 * initiate event, then calls validateOrder through the repository's ServiceHolder delegate. On
 * success it publishes an enabled SUCCESS form state; on error it tracks a failure event with the
 * message and publishes a disabled FAILURE state carrying that message. The request must already
 * be in the reference when this is called.
 */
package evrilin.async

import analytics.AnalyticsEvent
import app.agent.analytics.AgentEventTracker
import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import kotlin.jvm.internal.Ref
import state.TargetHolderA

suspend fun distanceValidate(
    viewModel: EvriLinViewModel,
    customer: CustomerModel?,
    orderNumber: String,
    distance: Double,
    validateRequestModelRef: Ref.ObjectRef<ValidateRequestModel>
) {
    val networkMonitor = viewModel.networkMonitor


    val event = HashMap<String, Any?>()

    event.put("OrderNumber", orderNumber)
    event.put("Distance", distance)
    // Customer fields go into the same map as the order fields; the nullable customer is passed
    // along as is.
    AgentEventTracker.putCustomerAttributes(customer, event)

    val analyticsEvent = AnalyticsEvent("on_validate_order_initiate", event)

    val eventSender = networkMonitor.eventSender
    eventSender.track(analyticsEvent)

    val result = safeApiCall {
        val api: ServiceHolder = viewModel.evriLinRepository
        val orderNumber = orderNumber
        val locationRequestModel = validateRequestModelRef.element
        val i = locationRequestModel
        // An unset reference throws inside the block handed to safeApiCall, after the initiate
        // event has already been tracked.
        if (i == null) throw kotlin.UninitializedPropertyAccessException("lateinit property validateRequestModel has not been initialized")
        api.delegate.validateOrder(orderNumber, i)
    }

    // Results that are neither Success nor Error leave the form state unchanged.
    if (result is app.result.Resource.Success) {
        val formState = TargetHolderA()
        formState.target = LoadState.SUCCESS
        formState.enabled = true
        formState.label = ""

        val mp = viewModel.formState
        mp.value = formState

        return
    }

    if (result is Resource.Error) {
        // A null exception message becomes the text "null" through toString, and that text is what
        // the label shows.
        val s = result.exception.message.toString()

        val event = HashMap<String, Any?>()

        event.put("OrderNumber", orderNumber)
        event.put("Distance", distance)
        event.put("ErrorMessage", s)
        AgentEventTracker.putCustomerAttributes(customer, event)

        val analyticsEvent = AnalyticsEvent("on_validate_order_failure", event)

        val eventSender = networkMonitor.eventSender
        eventSender.track(analyticsEvent)

        val tempTarget = TargetHolderA()
        tempTarget.target = LoadState.FAILURE
        tempTarget.enabled = false
        tempTarget.label = s

        val mp = viewModel.formState

        mp.value = tempTarget
    }
}
