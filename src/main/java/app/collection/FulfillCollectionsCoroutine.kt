/*
 * Builds and submits a fulfilment request for a store's unfulfilled collections and reports the
 * outcome as a flow of Result. Each list from the remote source becomes one request stamped with
 * the current zone id. That request goes to the local source's fulfill, and every result it yields
 * is forwarded into this flow. A remote failure becomes one Result.Error, while failures in the
 * fulfil step are not caught here.
 */
package app.collection

import app.topup.Result
import app.topup.model.VerificationStatus
import app.transaction.TransactionStatus
import com.tech.bazaar.baload.data.remote.source.storecollections.model.FulfillCollectionRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import order.error.ServiceException

internal fun CollectionRepositoryImpl.fulfillCollections(storeId: String): Flow<Result<Unit>> =
    flow {

        remoteSource
            .getUnfulfilledCollectionsByStoreId(storeId)
            .catch { e -> emit(Result.Error(ServiceException(e.message ?: ""))) }
            .collect { collections ->
                val zoneId = zoneProvider.zoneId()
                // Only VERIFIED maps to COMPLETED; every other status maps to CANCELLED.
                // UNVERIFIED also sends amount 0.0, so a 50.0 request in any other non-verified
                // status is sent as CANCELLED with amount 50.0.
                val fulfillRequest = FulfillCollectionRequestDto(
                    zoneId = zoneId,
                    details = collections.map { collection ->
                        FulfillCollectionRequestDto.CollectionDetailDto(
                            collectionReferenceId = collection.topupNumber,
                            amount = if (collection.status != VerificationStatus.UNVERIFIED) collection.requestedAmount else 0.0,
                            requestedAmount = collection.requestedAmount,
                            status = if (collection.status == VerificationStatus.VERIFIED) TransactionStatus.COMPLETED else TransactionStatus.CANCELLED,
                            reason = collection.reason
                        )
                    }
                )
                localSource
                    .fulfill(fulfillRequest)
                    .collect(FulfillResultForwarder(this))
            }
    }
