/*
 * Turns remote store records into local store summaries and collection requests, saves both, then
 * streams the locally stored stores back to the caller. fetchStores collects the remote flow for
 * the session text. On each success it builds Store rows and CollectionRequest rows and hands them
 * to storeTaskSource and localDataSource, then re-emits what storeTaskSource.getStores yields.
 * Remote errors are passed through unchanged. getStoreById reads only from storeTaskSource, with
 * errors mapped the same way.
 */
package store

import app.collection.repository.CollectionRepository
import agentload.local.AgentLoadLocalSource
import order.error.ServiceException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.store.flow.StoreDataSource
import app.store.flow.StoreDataSourceImpl
import app.topup.model.Address
import app.topup.model.CollectionRequest
import app.topup.model.FulfillmentStatus
import app.topup.model.Store
import app.topup.model.VerificationStatus
import remote.RemoteStoreDataSource
import remote.RemoteStoreDataSourceImpl
import app.topup.Result
import agent.common.text.TextProvider
import app.transaction.TransactionStatus

/**
 * The constructor takes concrete implementations, but the properties below re-expose them under
 * their interface types.
 */
class StoreRepositoryImpl(
    remoteDataSource: RemoteStoreDataSourceImpl,
    localDataSource: AgentLoadLocalSource,
    storeTaskSource: StoreDataSourceImpl,
    val sessionProvider: TextProvider
) : StoreRepository {

    val remoteDataSource: RemoteStoreDataSource = remoteDataSource
    /**
     * This assignment compiles only because AgentLoadLocalSource is a subtype of
     * CollectionRepository; only upsertCollections is used from it.
     */
    val localDataSource: CollectionRepository = localDataSource
    val storeTaskSource: StoreDataSource = storeTaskSource

    override fun fetchStores(): Flow<Result<List<Store>>> =
        flow {
            // The session text is read each time the returned flow is collected. Every remote
            // emission reruns the whole build, save and read sequence below.
            remoteDataSource.fetchStores(sessionProvider.text()).collect {
                when (it) {
                    is Result.Success -> {
                        val list = ArrayList<Store>()
                        // The result of map is discarded; only the list.add side effect matters.
                        it.data.map { store ->
                            with(store.address) {
                                Address(
                                    address = address,
                                    zoneId = zoneId,
                                    latitude = latitude,
                                    longitude = longitude,
                                    cityName = cityName
                                )
                            }.let { address ->
                                val amount =
                                    if (store.collections.map { it.status }
                                            .contains(TransactionStatus.PENDING)) {
                                        // If any collection is PENDING, only pending amounts are
                                        // summed; otherwise only COMPLETED ones are. Example:
                                        // pending 100 plus completed 50 gives 100; completed 50
                                        // plus cancelled 20 gives 50; only cancelled gives 0.
                                        store.collections.filter { it.status == TransactionStatus.PENDING }
                                            .sumOf { it.requestedAmount }
                                    } else {
                                        store.collections.filter { it.status == TransactionStatus.COMPLETED }
                                            .sumOf { it.requestedAmount }
                                    }
                                // Uses the first collection in list order as the last request
                                // time; a store with no collections is left out of the list.
                                val time = store.collections.firstOrNull()?.createdAt ?: return@let
                                // Holds the distinct statuses in first-seen order. It is never
                                // empty here, because stores without collections already left
                                // through return@let.
                                val groupedByStatus =
                                    store.collections.distinctBy { it.status }.map { it.status }
                                // A single shared status is kept as is. With mixed statuses,
                                // PENDING wins over COMPLETED, and any other mix becomes
                                // CANCELLED. Example: VERIFIED with COMPLETED gives COMPLETED;
                                // VERIFIED with UNVERIFIED gives CANCELLED.
                                val status = when {
                                    groupedByStatus.size == 1 -> {
                                        groupedByStatus.first()
                                    }

                                    groupedByStatus.contains(TransactionStatus.PENDING) -> {
                                        TransactionStatus.PENDING
                                    }

                                    groupedByStatus.contains(TransactionStatus.COMPLETED) -> {
                                        TransactionStatus.COMPLETED
                                    }

                                    else -> {
                                        TransactionStatus.CANCELLED
                                    }
                                }

                                // FulfillmentStatus.valueOf needs a constant with the same name as
                                // the chosen TransactionStatus; otherwise it throws
                                // IllegalArgumentException, which nothing in this method catches.
                                list.add(
                                    Store(
                                        id = store.id,
                                        name = store.name,
                                        phoneNumber = store.phoneNumber,
                                        ownerName = store.ownerName,
                                        address = address,
                                        totalAmount = amount,
                                        lastRequestTime = time,
                                        status = FulfillmentStatus.valueOf(status.name),
                                    )
                                )
                            }
                        }

                        // Save stores to local data source
                        storeTaskSource.saveStores(list)

                        // Build collection requests from each store's collections
                        val collections = ArrayList<CollectionRequest>()
                        // Iterates all remote stores again, so collections are kept even for
                        // stores left out of the Store list above.
                        it.data.forEach { store ->
                            store.collections.map {
                                // Overwrites each collection's userId with the store id, so the
                                // request gets the store id as both storeId and userId.
                                it.copy(userId = store.id)
                            }.forEach { collection ->
                                collections.add(
                                    CollectionRequest(
                                        topupNumber = collection.topupNumber,
                                        storeId = collection.userId,
                                        userId = collection.userId,
                                        requestedAmount = collection.requestedAmount,
                                        pinCode = collection.pinCode,
                                        createdAt = collection.createdAt,
                                        status = when (collection.status) {
                                            // Only VERIFIED and UNVERIFIED carry over as
                                            // verification states; every other status counts as
                                            // PENDING, while fulfillmentStatus still maps by name.
                                            TransactionStatus.VERIFIED -> VerificationStatus.VERIFIED
                                            TransactionStatus.UNVERIFIED -> VerificationStatus.UNVERIFIED
                                            else -> VerificationStatus.PENDING
                                        },
                                        fulfillmentStatus = FulfillmentStatus.valueOf(
                                            collection.status.name
                                        )
                                    )
                                )
                            }
                        }

                        // Save collections to local data source
                        localDataSource.upsertCollections(collections)

                        // The stores are emitted from local storage, not from the remote list just
                        // built. catch handles only failures from getStores and turns them into
                        // Result.Error, with an empty message when the throwable has none.
                        storeTaskSource.getStores().catch {
                            emit(Result.Error(ServiceException(it.message ?: "")))
                        }.collect {
                            emit(Result.Success(it))
                        }
                    }

                    is Result.Error -> emit(it)
                }
            }
        }

    /**
     * Makes no remote call. It returns whatever the local source holds for storeId, wrapping each
     * emitted store as Result.Success.
     */
    override fun getStoreById(storeId: String): Flow<Result<Store>> {
        return flow<Result<Store>> {
            storeTaskSource.getStoreById(storeId).catch {
                emit(Result.Error(ServiceException(it.message ?: "")))
            }.collect { store ->
                emit(Result.Success(store))
            }
        }
    }
}
