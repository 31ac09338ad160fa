/*
 * Holds the order-details screen's state as a flow that starts from a default OrderDetailsUiState
 * and is exposed as is, beside the repository passed in at construction.
 */
package com.tech.bazaar.agent.ui.orderDetails.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.orderdetails.OrderDetailsRepository
import app.order2.OrderDetailsUiState

class OrderDetailsViewModel(
    val orderDetailsUseCase: OrderDetailsRepository
) : ViewModel() {

    /**
     * Collectors see this default state until a load replaces it.
     */
    private val _uiState = MutableStateFlow(OrderDetailsUiState())

    /** The details screen's state; fetchOrderDetailsCoroutine writes each load's result here. */
    val uiState: MutableStateFlow<OrderDetailsUiState> get() = _uiState
}
