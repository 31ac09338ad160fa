package com.tech.bazaar.agent.ui.orderAssist.viewmodel

import visitlog.AssistOrderRequest

/**
 * AssistOrderIdle is the initial value and the value resetState returns to.
 */
sealed interface AssistOrderUiState {
    object AssistOrderIdle : AssistOrderUiState
    data class AssistOrderSuccess(val request: AssistOrderRequest) : AssistOrderUiState
}
