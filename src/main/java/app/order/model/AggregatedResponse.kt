/*
 * Bundles a visit target holder, the service provider list state and a list of store infos into
 * one immutable value.
 */
package app.order.model

import app.deposit2.ServiceProviderListState
import state.TargetHolderWithCallback
import store.provider.StoreInfo

data class AggregatedResponse(
    val visitStateModel: TargetHolderWithCallback,
    val serviceProviderResponseModel: ServiceProviderListState,
    val storeCollections: List<StoreInfo>
)
