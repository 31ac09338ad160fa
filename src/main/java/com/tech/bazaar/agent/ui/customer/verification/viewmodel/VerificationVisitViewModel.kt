package com.tech.bazaar.agent.ui.customer.verification.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.agent.analytics.AgentEventTracker
import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import evrilin.async.ServiceHolder
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.tracking.LocationRequester
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The check-in at the session's customer: the agent takes a photo of the shop and fixes the
 * location, then gives the visit's feedback, and the visit is validated and logged through the
 * same visit calls as the visit log (validate, then a VISIT_ONLY log).
 */
class VerificationVisitViewModel(
    application: Application,
    val userRepository: UserSessionRepository,
    val visitRepository: ServiceHolder,
    val locationRequester: LocationRequester,
    val eventTracker: AgentEventTracker
) : AndroidViewModel(application) {

    private val loading = MutableStateFlow(false)

    /** True while the location is fetched or the visit is sent. */
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /** The shop photo taken at check-in; null until one is taken. */
    val photo = MutableStateFlow<File?>(null)

    /** The agent's location fix; null until fetched. */
    val agentLocation = MutableStateFlow<Location?>(null)

    /** Distance from the agent's fix to the customer, as the location requester measures it. */
    val distance = MutableStateFlow<Double?>(null)

    /** The feedback the agent writes about the visit, sent as the log's main reason. */
    val feedback = MutableStateFlow("")

    /** Becomes true once the visit has been logged. */
    val visitSubmitted = MutableStateFlow(false)

    val customer: CustomerModel?
        get() = userRepository.customer

    fun onPhotoTaken(file: File) {
        photo.value = file
    }

    fun onFeedbackChanged(text: String) {
        feedback.value = text
    }

    /**
     * Fetches the agent's location and its distance to the customer; a failure goes to [onError]
     * with its message.
     */
    fun fetchLocation(onError: (String) -> Unit) {
        loading.value = true
        locationRequester.requestLocation(
            onError = { exception ->
                loading.value = false
                eventTracker.eventSender.track(AnalyticsEvent("location_fetch_failed", null))
                onError(exception.message.toString())
            },
            onSuccess = { meters, location ->
                loading.value = false
                distance.value = meters
                agentLocation.value = location
                eventTracker.eventSender.track(AnalyticsEvent("location_fetch_success", null))
            }
        )
    }

    /**
     * Validates the visit's distance, uploads the shop photo and logs the visit with the feedback.
     * [onResult] receives "" when the visit was logged, or the message of what stopped it.
     */
    fun postFinalFeedback(onResult: (String) -> Unit) {
        val app = getApplication<Application>()
        val customer = userRepository.customer
        val location = agentLocation.value
        val meters = distance.value ?: 0.0
        val reason = feedback.value.trim()
        if (customer == null) return onResult(app.getString(R.string.check_in_no_customer))
        if (location == null) return onResult(app.getString(R.string.check_in_location_missing))
        if (reason.isEmpty()) return onResult(app.getString(R.string.check_in_feedback_missing))

        viewModelScope.launch {
            loading.value = true
            val message = submitVisit(customer, location, meters, reason)
            loading.value = false
            if (message.isEmpty()) visitSubmitted.value = true
            onResult(message)
        }
    }

    /**
     * Returns "" when the visit was logged, otherwise the error message.
     */
    private suspend fun submitVisit(
        customer: CustomerModel,
        location: Location,
        meters: Double,
        reason: String
    ): String {
        val api = visitRepository.apiService
        val validateRequest = ValidateRequestModel(
            customerId = customer.id,
            customerChannel = customer.customerChannel,
            customerLocation = ValidateRequestModel.LocationDto(customer.latitude, customer.longitude),
            agentLocation = ValidateRequestModel.LocationDto(location.latitude, location.longitude),
            distance = meters
        )
        when (val validation = safeApiCall { api.validateVisit(validateRequest) }) {
            is Resource.Success -> if (!validation.data) {
                val errorMsg = getApplication<Application>().getString(R.string.revisit_log_failure_distance_message)
                eventTracker.trackAgentVisitValidateFailure(meters, customer, reason, errorMsg)
                return errorMsg
            }
            is Resource.Error -> return validation.exception.message.toString()
            Resource.Empty -> {}
        }

        // The photo goes up first; its id travels with the log. A failed upload stops the log.
        val photoId = photo.value?.let { file ->
            val part = MultipartBody.Part.createFormData(
                "image", file.name, file.asRequestBody("image/jpg".toMediaTypeOrNull())
            )
            when (val upload = safeApiCall { api.uploadImage("visit", part) }) {
                is Resource.Success -> upload.data.id
                is Resource.Error -> return upload.exception.message.toString()
                Resource.Empty -> null
            }
        }

        val request = EvriLinRequestModel(
            visitId = customer.visitId,
            customerId = customer.id,
            customerChannel = customer.customerChannel,
            customerPhoneNumber = customer.phone,
            customerStoreName = customer.storeName,
            agentName = userRepository.agent?.firstName ?: "",
            locationCoordinates = listOf(location.latitude.toString(), location.longitude.toString()),
            agentLocation = EvriLinRequestModel.LocationDto(location.latitude, location.longitude),
            customerLocation = EvriLinRequestModel.LocationDto(customer.latitude, customer.longitude),
            orderId = "",
            orderNumber = "",
            logType = EvriLinRequestModel.LogType.VISIT_ONLY,
            mainReason = EvriLinRequestModel.ReasonDetails(text = reason),
            attributes = photoId?.let { mapOf("imageId" to it) },
            distance = meters.toFloat()
        )
        val params = HashMap<String, Any?>()
        AgentEventTracker.putEvriLinAttributes(params, request)
        AgentEventTracker.putCustomerAttributes(customer, params)
        eventTracker.eventSender.track(AnalyticsEvent("on_agent_visit_initiate", params))

        return when (val response = safeApiCall { api.submitEvriLin(request) }) {
            is Resource.Error -> {
                eventTracker.eventSender.track(AnalyticsEvent("on_agent_visit_failure", params))
                response.exception.message.toString()
            }
            else -> {
                eventTracker.eventSender.track(AnalyticsEvent("on_agent_visit_success", params))
                ""
            }
        }
    }
}
