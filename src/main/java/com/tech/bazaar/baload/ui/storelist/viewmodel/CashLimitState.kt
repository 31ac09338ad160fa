/*
 * States of the store list's cash limit request: idle, loading, the fetched limit, or an error
 * message.
 */
package com.tech.bazaar.baload.ui.storelist.viewmodel

import app.storelist.CashLimitSuccess

sealed interface CashLimitState {
    object Idle : CashLimitState
    object Loading : CashLimitState
    data class FetchCashLimitSuccess(val data: CashLimitSuccess) : CashLimitState
    data class Error(val message: String) : CashLimitState
}
