/*
 * Retrofit interface for the agent aggregator collection endpoints: cash limit status, a zone's
 * customer collections, posting a fulfilment task and completing the tour. Every call is a suspend
 * function, so it must run in a coroutine, and failures surface as exceptions thrown from the
 * call.
 */
package collection.api

import com.tech.bazaar.baload.data.remote.source.cashlimit.model.CashLimitResponseDto
import com.tech.bazaar.baload.data.remote.source.storecollections.model.FulfillCollectionRequestDto
import com.tech.bazaar.baload.data.remote.source.storecollections.model.StoreTaskResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CashLimitService {

    @GET("/v1/agent/aggregator/collection/status")
    suspend fun fetchCashLimit(): CashLimitResponseDto

    /**
     * zoneId fills the path segment, and the body is parsed as a list of stores.
     */
    @GET("/v1/agent/aggregator/customer/collections/{zoneId}")
    suspend fun getCustomerCollections(@Path("zoneId") zoneId: String): List<StoreTaskResponseDto.StoreDto>

    @POST("/v1/agent/aggregator/fulfilment/task")
    suspend fun fulfilCollectionTask(@Body fulfillCollectionRequestDto: FulfillCollectionRequestDto)

    @GET("/v1/agent/aggregator/collection/complete")
    suspend fun completeTour()
}
