/*
 * States of the collection screen: loaded collections with a lock flag and amount text, an error
 * message, or Idle before any data.
 */
package com.tech.bazaar.baload.ui.daltador.viewmodel

import app.topup.model.CollectionRequest

sealed interface DaltaDorIntent {
    data class GetCollectionsSuccess(
        val collections: List<CollectionRequest>,
        val isUnLocked: Boolean,
        val amountToCollect: String
    ) : DaltaDorIntent
    data class Error(val message: String) : DaltaDorIntent
    object Idle : DaltaDorIntent
}
