/*
 * Wraps the local collection source's flows as Result flows for the order layer. Reads emit one
 * Success per local emission, and an upstream failure becomes a single Error carrying a
 * ServiceException. Writes emit one Success once the local call returns. Fulfilment is the only
 * path that also calls the server: it builds one request from the first unfulfilled list and
 * relays the remote results.
 */
package app.collection

import agent.common.text.TextProvider
import agent.common.text.getString
import app.collection.repository.CollectionRepository
import app.topup.Result
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import app.transaction.TransactionStatus
import com.tech.bazaar.baload.data.remote.source.storecollections.model.FulfillCollectionRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import order.error.ServiceException
import order.source.OrderRepositorySource

/**
 * The store collections as the agent-load database holds them ([localSource]); only the
 * fulfilment goes to the server ([remoteSource]), for the zone [textProvider] names.
 */
class CollectionRepositoryImpl(
    private val localSource: CollectionRepository,
    private val remoteSource: CollectionRemoteSource,
    private val textProvider: TextProvider
) : OrderRepositorySource {

    override fun getCollectionsByStoreIdAndPinCode(
        storeId: String,
        pinCode: String
    ): Flow<Result<CollectionRequest>> {

        // Each request the local lookup emits for this store and PIN becomes its own Success. An
        // upstream failure ends the flow after one Error.
        return flow {

            localSource.getCollectionsByStoreIdAndPinCodeAndIsCodeVerified(storeId, pinCode)
                .catch {
                    // The exception's message is used, or an empty string when it has none.
                    emit(
                        Result.Error(
                            ServiceException(
                                it.message ?: ""
                            )
                        )
                    )
                }
                .collect {
                    emit(Result.Success(it))
                }
        }
    }

    override fun getCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>> {

        return flow {

            localSource.getCollectionsByStoreId(storeId)
                .catch {
                    // Unlike the other reads, the error text comes from textProvider rather than
                    // from the exception, so the cause's message is not passed on.
                    emit(
                        Result.Error(
                            ServiceException(
                                textProvider.getString("fetchCollectionError")
                            )
                        )
                    )
                }
                .collect {
                    // Writes the list back to the agent-load database (REPLACE) before passing it on
                    localSource.upsertCollections(ArrayList(it))
                    // Success goes out only after the upsert returns. An exception from the upsert
                    // arises downstream of catch, so it reaches the collector as an exception, not
                    // as Result.Error.
                    emit(Result.Success(it))
                }
        }
    }

    override fun markCollectionsAsUnVerifiedByStoreId(
        reason: CancelReason,
        storeId: String
    ): Flow<Result<Unit>> {

        return flow {

            // There is no catch here, so a failing status update throws to the collector; Success
            // follows only a completed update.
            localSource.updateCollectionStatus(reason, storeId)
            emit(Result.Success(Unit))
        }
    }

    override fun fulfillCollections(storeId: String): Flow<Result<Unit>> {

        // take(1) uses only the first list the local source emits, so the flow ends after a single
        // remote call. Example: a VERIFIED collection with requestedAmount 50.0 is sent as
        // COMPLETED, collected 50.0, to collect 50.0; an UNVERIFIED one is sent as CANCELLED,
        // collected 0.0, to collect 50.0. Remote errors happen inside collect, past catch, so they
        // are not mapped to Result.Error here.
        return flow {

            // One fulfilment task from the store's collections not yet fulfilled: a collection
            // marked UNVERIFIED goes as CANCELLED with nothing collected, a VERIFIED one as
            // COMPLETED with its requested amount.
            localSource.getUnFulfilledCollectionsByStoreId(storeId)
                .take(1)
                .catch { emit(Result.Error(ServiceException(it.message ?: ""))) }
                .collect { collections ->
                    val request = FulfillCollectionRequestDto(
                        zoneId = textProvider.text(),
                        collectionTasks = collections.map { collection ->
                            FulfillCollectionRequestDto.CollectionDetailDto(
                                referenceId = collection.topupNumber,
                                amountCollected = if (collection.status != VerificationStatus.UNVERIFIED) collection.requestedAmount else 0.0,
                                amountToCollect = collection.requestedAmount,
                                status = if (collection.status == VerificationStatus.VERIFIED) TransactionStatus.COMPLETED else TransactionStatus.CANCELLED,
                                reason = collection.reason
                            )
                        }
                    )
                    // Each fulfil result is re-emitted as this flow's own output.
                    remoteSource.fulfill(request).collect(FulfillResultForwarder(this))
                }
        }
    }

    override fun updateCollection(collection: CollectionRequest): Flow<Result<Unit>> {

        return flow {

            // Saves first, then emits a single Success; a failing save throws to the collector.
            localSource.saveCollection(collection)
            emit(Result.Success(Unit))
        }
    }

    override fun getUnFulFilledCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>> {

        return flow {

            // The store's collections whose fulfilment is still pending; the list is not saved again.
            localSource.getUnFulfilledCollectionsByStoreId(storeId)
                .catch {
                    // This uses the same message mapping as the store-and-PIN lookup.
                    emit(Result.Error(ServiceException(it.message ?: "")))
                }.collect {
                    emit(Result.Success(it))
                }
        }
    }
}
