/*
 * Holds the order-history list's state as a flow that starts from a default
 * OrderHistoryListUIState and is exposed as is. The history source, session repository and event
 * tracker passed in at construction sit beside it.
 */
package com.tech.bazaar.agent.ui.orderHistory.viewmodel

import app.agent.analytics.AgentEventTracker
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.customer.orderhistory.OrderHistorySource
import orderhistory2.OrderHistoryListUIState
import app.session.UserSessionRepository

class OrderHistoryViewModel(
    val orderHistoryUseCase: OrderHistorySource,
    val userRepository: UserSessionRepository,
    val sessionStore: AgentEventTracker
) : ViewModel() {

    /**
     * Collectors see this default state until a load replaces it.
     */
    private val _uiState = MutableStateFlow(OrderHistoryListUIState())

    /** The list screen's state; FetchOrderHistoryCoroutine writes each load's result here. */
    val uiState: MutableStateFlow<OrderHistoryListUIState> get() = _uiState
}
