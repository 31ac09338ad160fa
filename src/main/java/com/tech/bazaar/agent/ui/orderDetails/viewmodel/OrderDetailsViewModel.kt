package com.tech.bazaar.agent.ui.orderDetails.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.orderdetails.OrderDetailsRepository
import app.order2.OrderDetailsUiState

class OrderDetailsViewModel(
    private val orderDetailsUseCase: OrderDetailsRepository
) : ViewModel() {

    /**
     * Starts from a default OrderDetailsUiState, so collectors always get a value before any load.
     */
    private val _uiState = MutableStateFlow(OrderDetailsUiState())
}
