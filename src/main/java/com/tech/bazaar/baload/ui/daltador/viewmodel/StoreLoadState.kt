package com.tech.bazaar.baload.ui.daltador.viewmodel

/**
 * Starts as Loading in DaltaDorViewModel.
 */
sealed interface StoreLoadState {
    object Loading : StoreLoadState
    object Locked : StoreLoadState
    object Unlocked : StoreLoadState
    data class Error(val message: String) : StoreLoadState
}
