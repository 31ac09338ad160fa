/*
 * Backs the EvriLin visit screen by building request models from the session's customer and agent
 * and by starting location lookups. Each entry point only asks LocationRequester for a position.
 * The success handler (LocationFetchHandler, DistanceFetchCallback or
 * MarkAssistedLocationCallback) receives this view model and continues the flow, while failures go
 * to a LocationErrorHandler. Results reach the UI through two one-shot LiveData fields:
 * messageEvent, which postEvent fills, and formState.
 */
package com.tech.bazaar.agent.ui.evrilin.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import app.agent.analytics.AgentEventTracker
import app.agent2.LoadState
import app.core.OneShotLiveData
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import location.tracking.LocationRequester
import logvisit.RevisitLogStore
import evrilin.async.DistanceFetchCallback
import evrilin.async.LocationErrorHandler
import evrilin.async.LocationFetchHandler
import evrilin.async.MarkAssistedLocationCallback
import evrilin.async.ServiceHolder
import state.TargetHolderA
import state.TargetHolderB

class EvriLinViewModel(
    application: Application,
    val userRepository: UserSessionRepository,
    val evriLinRepository: ServiceHolder,
    val logVisitRepository: RevisitLogStore,
    val locationManagerUseCase: LocationRequester,
    val networkMonitor: AgentEventTracker
) : AndroidViewModel(application) {

    /**
     * Exposes the constructor's application as a plain Java field, so callers and the handlers
     * that hold this view model can read it without a getter.
     */
    @JvmField
    val application: Application = application
    /**
     * Carries the form outcome for order-number mode, per the KDoc of fetchDistanceAndSubmit;
     * nothing in this class writes to it.
     */
    val formState = OneShotLiveData<TargetHolderA>()
    /**
     * Receives each TargetHolderB built by postEvent; per getLocation's KDoc, that flow's outcome
     * arrives here.
     */
    val messageEvent =
        OneShotLiveData<TargetHolderB>()

    companion object {
        @JvmStatic
        fun toLocation(model: CustomerModel?): Location {
            val location = Location("android.location.PROVIDERS_CHANGED")
            location.latitude = model?.latitude ?: 0.0
            location.longitude = model?.longitude ?: 0.0
            return location
        }
    }

    /**
     * Builds the body for validating a visit. The customer and agent positions are each copied
     * into a LocationDto, the customer id comes from the session (an empty string if there is no
     * customer), and accuracy is sent as the distance field.
     */
    fun buildValidateRequest(
        customerLocation: Location,
        agentLocation: Location,
        accuracy: Float
    ): ValidateRequestModel {
        val customer = userRepository.customer
        val customerId = customer?.id ?: ""
        val customerLoc = ValidateRequestModel.LocationDto(
            latitude = customerLocation.latitude,
            longitude = customerLocation.longitude
        )
        val agentLoc = ValidateRequestModel.LocationDto(
            latitude = agentLocation.latitude,
            longitude = agentLocation.longitude
        )
        // Kotlin's toString on a null receiver returns the text "null", so with no customer or no
        // channel the request carries "null", not an empty string.
        val channel = userRepository.customer?.customerChannel.toString()
        return ValidateRequestModel(
            customerId = customerId,
            customerChannel = channel,
            customerLocation = customerLoc,
            agentLocation = agentLoc,
            distance = accuracy.toDouble()
        )
    }

    /**
     * Publishes one message to messageEvent; a null message becomes "", so observers never see a
     * null label.
     */
    fun postEvent(target: LoadState?, success: Boolean, message: String?) {
        messageEvent.value = TargetHolderB().apply {
            this.target = target
            this.enabled = success
            this.label = message.orEmpty()
        }
    }

        /**
         * Builds an EvriLinRequestModel from the session's customer and agent plus the typed
         * coordinates, then starts a location lookup and hands the request to
         * LocationFetchHandler; nothing is sent from this method itself.
         */
        fun submitEvriLin(
            lat: String,
            lng: String,
            orderNumber: String,
            type: EvriLinRequestModel.LogType,
            reason: String,
            moneyCollected: Double
        ) {
        val customer = userRepository.customer
        val agent = userRepository.agent

        // Empty coordinates fall back to 0.0
        val latitude: Double
        val longitude: Double
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            latitude = lat.toDouble()
            longitude = lng.toDouble()
        } else {
            latitude = 0.0
            longitude = 0.0
        }

        // Parsing happens before this check, so bad coordinates throw even when there is no
        // customer; with no customer the method returns before any location request.
        if (customer == null) return

        // A null agent gives an empty agentName. locationCoordinates keeps the raw strings, while
        // agentLocation holds the parsed numbers.
        val request = EvriLinRequestModel(
            visitId = customer.visitId,
            customerId = customer.id,
            customerChannel = customer.customerChannel,
            customerPhoneNumber = customer.phone,
            customerStoreName = customer.storeName,
            agentName = agent?.firstName ?: "",
            locationCoordinates = listOf(lat, lng),
            agentLocation = EvriLinRequestModel.LocationDto(
                latitude = latitude,
                longitude = longitude
            ),
            customerLocation = EvriLinRequestModel.LocationDto(
                latitude = customer.latitude,
                longitude = customer.longitude
            ),
            orderId = "",
            orderNumber = orderNumber,
            logType = type,
            mainReason = EvriLinRequestModel.ReasonDetails(text = reason),
            distance = moneyCollected.toFloat()
        )

        // Location lookup; the success handler carries the built request.
        locationManagerUseCase.requestLocation(
            onError = LocationErrorHandler(this),
            onSuccess = LocationFetchHandler(this, request)
        )
    }

    /**
     * Order-number mode: fetches the agent's location and distance to the shop, then validates
     * the order number; the outcome arrives through [formState].
     */
    fun fetchDistanceAndSubmit(orderNumber: String) {
        locationManagerUseCase.requestLocation(
            onError = LocationErrorHandler(this),
            onSuccess = DistanceFetchCallback(this, orderNumber)
        )
    }

    /**
     * Fetches the agent's location and distance to the shop, then validates and logs the visit
     * with [reason], or marks [orderNumber] as assisted when one was entered; the outcome arrives
     * through [messageEvent].
     */
    fun getLocation(orderNumber: String, reason: String) {
        // Same flow as fetchDistanceAndSubmit, but the callback also takes the reason and receives
        // the order number before the view model.
        locationManagerUseCase.requestLocation(
            onError = LocationErrorHandler(this),
            onSuccess = MarkAssistedLocationCallback(orderNumber, this, reason)
        )
    }

}
