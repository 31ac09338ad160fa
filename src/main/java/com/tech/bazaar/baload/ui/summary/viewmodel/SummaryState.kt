/*
 * States of the collection summary: the store's collection requests, loading, or an error message.
 */
package com.tech.bazaar.baload.ui.summary.viewmodel

import app.topup.model.CollectionRequest

sealed interface SummaryState {
    data class Success(val collections: List<CollectionRequest>) : SummaryState
    object Loading : SummaryState
    data class Error(val message: String) : SummaryState
}
