/*
 * Progress of a collection cancellation, held in the store detail detailState.
 */
package com.tech.bazaar.baload.ui.storedetail.viewmodel

sealed interface RefreshState {
    object Idle : RefreshState
    object Loading : RefreshState
    data class Error(val message: String) : RefreshState
    object Success : RefreshState
}
