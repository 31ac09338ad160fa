/*
 * Keeps assist-order screen state in a StateFlow that starts idle, becomes success carrying an
 * assist-order request, and returns to idle through resetState. Marking an order builds that
 * request from the order number, the ASSISTED_ORDER log type and a localized reason, publishes it,
 * then logs an analytics event.
 */
package com.tech.bazaar.agent.ui.orderAssist.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import assistorder.MarkAssistedOrderUseCase
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest
import geofence.GeofenceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationManagerUseCase
import user.UserRepository
import visitlog.AssistOrderRequest

class AssistOrderViewModel(
    private val application: Application,
    private val markAssistedOrderUseCase: MarkAssistedOrderUseCase,
    private val locationManagerUseCase: LocationManagerUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val userRepository: UserRepository,
    private val geofencingUseCase: GeofenceUseCase,
) : ViewModel() {

    var orderNumber = ""
    /**
     * Backing flow that this class writes, starting from AssistOrderIdle.
     */
    private val _uiState =
        MutableStateFlow<AssistOrderUiState>(AssistOrderUiState.AssistOrderIdle)

    val uiState get() = _uiState


    private suspend fun markOrderAssisted(orderNumber: String) {
        val visitType = LogVisitRequest.LogType.ASSISTED_ORDER
        val reason = application.getString(R.string.assist_order_reason)
        val request = AssistOrderRequest(orderNumber, visitType, reason)
        // Success is published before the analytics calls, so the screen already sees it even if
        // event logging throws.
        _uiState.value = AssistOrderUiState.AssistOrderSuccess(request)

        val user = userRepository.customer
        val parameter = HashMap<String, String>()
        parameter["OrderNumber"] = orderNumber
        parameter["VisitType"] = visitType.toString()
        // Adds customer properties into the same map that carries the order number and visit type.
        AnalyticsTracker.addCustomerProperties(user, parameter)
        analyticsTracker.eventLogger.logEvent(AnalyticsEvent(parameter, "on_assist_order_success"))
    }

    fun resetState(){
        _uiState.value = AssistOrderUiState.AssistOrderIdle
    }
}
