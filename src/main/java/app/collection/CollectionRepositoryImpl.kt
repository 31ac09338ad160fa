package app.collection

import agent.common.text.TextProvider
import app.topup.Result
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import order.error.ServiceException
import order.source.OrderRepositorySource

class CollectionRepositoryImpl(
    private val localSource: CollectionLocalSource,
    private val remoteSource: CollectionRemoteSource,
    private val textProvider: TextProvider
) : OrderRepositorySource {

    /**
     * Failures from the remote flow become a Result.Error carrying the exception message, or an
     * empty string when the message is null.
     */
    override fun getCollectionsByStoreIdAndPinCode(
        storeId: String,
        pinCode: String
    ): Flow<Result<CollectionRequest>> {

        return flow {

            // catch only handles exceptions thrown upstream; an exception thrown inside collect
            // passes through to the caller.
            remoteSource.getCollectionsByStoreIdAndPinCode(storeId, pinCode)
                .catch {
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

            // A remote failure emits a single Result.Error with the localized
            // "fetchCollectionError" text instead of the original message.
            remoteSource.getCollectionsByStoreId(storeId)
                .catch {
                    emit(
                        Result.Error(
                            ServiceException(
                                textProvider.getString("fetchCollectionError")
                            )
                        )
                    )
                }
                .collect {
                    // Cache the fetched list locally before passing it on
                    localSource.saveCollectionList(it).collect {}
                    // Runs only after the save flow completes, so a failed save propagates as an
                    // exception and no Success is emitted.
                    emit(Result.Success(it))
                }
        }
    }

    override fun markCollectionsAsUnVerifiedByStoreId(
        reason: CancelReason,
        storeId: String
    ): Flow<Result<Unit>> {

        return flow {

            // An exception from this call propagates to the collector; Success is emitted only if
            // the call returns normally.
            remoteSource.updateCollectionStatus(reason, storeId)
            emit(Result.Success(Unit))
        }
    }

    override fun fulfillCollections(storeId: String): Flow<Result<Unit>> {

        return flow {

            remoteSource.fulfillCollections(storeId)
            emit(Result.Success(Unit))
        }
    }

    override fun updateCollection(collection: CollectionRequest): Flow<Result<Unit>> {

        return flow {

            remoteSource.saveCollection(collection)
            emit(Result.Success(Unit))
        }
    }

    override fun getUnFulFilledCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>> {

        return flow {

            // Same remote call as getCollectionsByStoreId, but the list is not saved locally.
            remoteSource.getCollectionsByStoreId(storeId)
                .catch {
                    emit(Result.Error(ServiceException(it.message ?: "")))
                }.collect {
                    emit(Result.Success(it))
                }
        }
    }
}
