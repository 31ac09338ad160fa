package com.tech.bazaar.baload.ui.daltador.viewmodel

/**
 * Starts as Unlocked in DaltaDorViewModel (the collect action open); Loading while the
 * fulfilment runs, Locked once it is done.
 */
sealed interface StoreLoadState {
    object Loading : StoreLoadState
    object Locked : StoreLoadState
    object Unlocked : StoreLoadState
    data class Error(val message: String) : StoreLoadState
}
