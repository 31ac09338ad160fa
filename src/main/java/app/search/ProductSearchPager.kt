/*
 * Builds paged product requests from the session's customer, zone and agent brands, and calls the
 * agent API for category listings, keyword search and recommendations. Keyword search makes a
 * blocking call and sorts the outcome into success, empty or error. It converts products with
 * volumetric discounts and reports through both resultLiveData and a page callback. The caller
 * passes the next page number back in, so paging is driven from outside.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.agent.api.AgentApi
import app.basket.toProductModels
import app.promo.VolumetricDiscountStore
import app.result.Resource
import app.search2.ProductSearchResponse
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.base.PagingModel
import com.tech.bazaar.agent.data.source.remote.base.ProductRequestModel
import com.tech.bazaar.agent.data.source.remote.base.ZoneDetailsModel
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.product.ProductSearchModel
import com.tech.bazaar.agent.data.source.remote.product.RecommendationRequestModel
import com.tech.bazaar.agent.ui.common.BaseModel
import retrofit2.HttpException

/**
 * Very simple pager-like helper. Keeps a resultLiveData to publish search state updates.
 */
class ProductSearchPager(
    val repository: AgentApi,
    val repository2: UserSessionRepository,
    val productMapper: VolumetricDiscountStore
) {
    /**
     * Observers get a default response for a filled page, an EMPTY type when page zero has no
     * products, and an ERROR type with the message on failure.
     */
    var resultLiveData = MutableLiveData<ProductSearchResponse>()
    suspend fun fetchProducts(
        cid: String,
        page: Int
    ): List<ProductSearchModel> {
        // Each zone field falls back to an empty string when the customer or its zone details are
        // null, and each page holds 20 items.
        return with(repository2.customer) {
            repository.searchProductsByCategory(
                cid, ProductRequestModel(
                    PagingModel(page, 20),
                    ZoneInfoModel(
                        this?.zoneId ?: "",
                        this?.zoneDetails?.town?.id ?: "",
                        this?.zoneDetails?.zone?.id ?: "",
                        this?.zoneDetails?.city?.id ?: "",
                    ), repository2.customerCode, repository2.agent?.brandIds,
                    partnerChannels = this?.toPartnerRequests() ?: listOf())
            )
        }
    }

    /**
     * Needed for the cast of the success body to List<ProductSearchModel> below.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadSearchPage(
        keyword: String, pageNumber: Int,
        onPageLoaded: (List<BaseModel>, Int) -> Unit
    ) {
        // Town, zone and city ids come from this captured value, while zoneId is read from the
        // customer receiver inside the task.
        val zoneDetails = repository2.customer?.zoneDetails
        fun fetchPageTask() = with(repository2.customer) {
            repository.searchProducts(
                ProductRequestModel(
                    PagingModel(
                        pageNumber,
                        20,
                        keyword
                    ),
                    ZoneInfoModel(
                        this?.zoneId ?: "",
                        zoneDetails?.town?.id ?: "",
                        zoneDetails?.zone?.id ?: "",
                        zoneDetails?.city?.id ?: ""
                    ),
                    repository2.customerCode,
                    repository2.agent?.brandIds,
                    partnerChannels = this?.toPartnerRequests() ?: listOf()
                )
            )
        }

        // An empty list or a missing body counts as an empty result; an HTTP error status, as an error
        val result = try {
            // execute() blocks the calling thread until the response arrives, and postValue below
            // accepts results from a background thread.
            val response = fetchPageTask().execute()
            if (response != null && (response as Any) is List<*> && (response as List<*>).isEmpty()) {
                Resource.Empty
            } else {
                // A successful body that is an empty list still becomes Success, and it is then
                // handled as an empty conversion below.
                response.body()?.let { Resource.Success(it) } ?: if (response.isSuccessful) Resource.Empty else Resource.Error(HttpException(response))
            }
        } catch (e: Throwable) {
            Resource.Error(e)
        }

         // Resource.Empty reaches the else branch, so nothing is posted and the callback is not
         // called.
         when (result) {
            is Resource.Success<*> -> {
                        val convert = (result.data as List<ProductSearchModel>).toProductModels("SEARCH",productMapper.loadVolumetricDiscounts())
                        // For example, a non-empty page 2 posts a plain response and hands back 3.
                        // An empty page 2 posts nothing and calls nothing, which ends paging.
                        if (convert.isNotEmpty())
                        {
                            resultLiveData.postValue(
                                ProductSearchResponse()
                            )
                            onPageLoaded(
                                convert,
                                pageNumber + 1
                            )
                        } else
                        if (pageNumber == 0) {
                            resultLiveData.postValue(
                                ProductSearchResponse(
                                    type = BaseModel.Type.EMPTY
                                )
                            )
                        }
                    }


            is Resource.Error -> {
                // A null exception message is posted as the text null.
                result.exception.printStackTrace()
                resultLiveData.postValue(
                    ProductSearchResponse(
                        type = BaseModel.Type.ERROR,
                        message = result.exception.message.toString()
                    )
                )
            }

            else -> {}
        }
    }

   /**
    * Unlike fetchProducts, this fills the first field of the zone info with customerCode, and it
    * takes the customer from viewModel.id rather than the session.
    */
   suspend fun getRecommendedProducts(
        viewModel: CustomerModel,
        cid: String,
        customerCode: String,
        zoneDetails: ZoneDetailsModel?,
    ) = with(zoneDetails) {
        repository.getRecommendations(
            viewModel.id,
            RecommendationRequestModel(
                cid,
                ZoneInfoModel(
                    customerCode, this?.town?.id ?: "", this?.zone?.id ?: "", this?.city?.id ?: ""
                )
            )
        )
    }
}
