/*
 * States of the store list: loading, idle, empty, the fetched stores, or an error message.
 */
package com.tech.bazaar.baload.ui.storelist.viewmodel

import app.topup.model.Store

sealed interface StoreListState {
    object Loading : StoreListState
    object Idle: StoreListState
    object Empty : StoreListState
    data class FetchStoreSuccess(val data: List<Store>) : StoreListState
    data class Error(val message: String) : StoreListState

}
