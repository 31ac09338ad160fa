package com.tech.bazaar.agent.ui.orderHistory.viewmodel

import app.agent.analytics.AgentEventTracker
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.customer.orderhistory.OrderHistorySource
import orderhistory2.OrderHistoryListUIState
import app.session.UserSessionRepository

class OrderHistoryViewModel(
    private val orderHistoryUseCase: OrderHistorySource,
    private val userRepository: UserSessionRepository,
    private val sessionStore: AgentEventTracker?
) : ViewModel() {

    private val _uiState = MutableStateFlow(OrderHistoryListUIState())
}
