/*
 * Fetches product recommendations for the session's current customer and turns them into product
 * lists keyed for display. Analytics events are sent when the call starts, once per recommendation
 * type on success, and on failure. The customer comes from the session repository, the call runs
 * inside safeApiCall, and items are converted with the current volumetric discounts.
 */
package app.usecase.product

import android.app.Application
import com.tech.bazaar.agent.R
import app.search.ProductSearchPager
import app.agent.analytics.AgentEventTracker
import app.session.UserSessionRepository
import app.promo.VolumetricDiscountStore
import app.result.Resource
import app.result.safeApiCall
import app.basket.toProductModels
import com.tech.bazaar.agent.ui.product.model.ProductModel
import analytics.AnalyticsEvent

class ProductSearchUseCase(
    private val productSearchRepository: ProductSearchPager,
    private val analyticsTracker: AgentEventTracker,
    private val userRepository: UserSessionRepository,
    private val promoRepository: VolumetricDiscountStore,
    private val application: Application
) {
    /**
     * Returns null with no event when no customer is set, null after a failure event on error, and
     * null for any other result. Otherwise it returns a map, which is empty when the response has
     * no recommendations.
     */
    suspend fun getRecommendedProductsOfCustomer(): Map<String, List<ProductModel>>? {
        val customer = userRepository.customer
        if (customer == null) return null
        val attributes = hashMapOf<String, Any?>()
            AgentEventTracker.putCustomerAttributes(customer,attributes)
        analyticsTracker.eventSender.track(AnalyticsEvent("on_recommendation_api_initiate", attributes))

        return when (val result = safeApiCall {
            productSearchRepository.getRecommendedProducts(
                customer,
                customer.customerChannel,
                customer.zoneId,
                customer.zoneDetails
            )
        }) {

            is Resource.Success -> {
                // A linked map keeps insertion order: the combined list comes first, then each
                // type in the order the response map iterates.
                val recommendedProducts = linkedMapOf<String, List<ProductModel>>()
                val recommendations = result.data?.recommendations
                if (recommendations != null) {
                    val skuList = recommendations.values.flatten()
                    // The combined list keeps the first item for each id. For example, types
                    // A=[1,2] and B=[2,3] give a combined list of [1,2,3], with A and B left
                    // unchanged.
                    val uniqueSkuList = skuList
                        .distinctBy { it.id }
                        .toProductModels("RECOMMENDATION", promoRepository.loadVolumetricDiscounts())
                    // The key for the combined entry is read from string resources at call time.
                    val allProductListKey = application.getString(R.string.all)
                    recommendedProducts[allProductListKey] = uniqueSkuList
                    recommendations.forEach { (type, skuList) ->
                        val productList = skuList.toProductModels("RECOMMENDATION", promoRepository.loadVolumetricDiscounts())
                        recommendedProducts[type] = productList
                        // ResponseSize counts a type's raw items before any deduplication, so the
                        // per-type sizes can add up to more than the combined list.
                        val responseSize = skuList.size
                        val successAttributes = hashMapOf<String, Any?>()
                        successAttributes["ResponseSize"] = responseSize
                        successAttributes["RecommendationType"] = type
                        AgentEventTracker.putCustomerAttributes(customer,successAttributes)
                        analyticsTracker.eventSender.track(AnalyticsEvent("on_recommendation_api_success", successAttributes))
                    }
                }
                recommendedProducts
            }
            is Resource.Error -> {
                    // The failure event carries only customer attributes, with no error details.
                    val failureAttributes = hashMapOf<String, Any?>()
                    AgentEventTracker.putCustomerAttributes(customer,failureAttributes)
                    analyticsTracker.eventSender.track(AnalyticsEvent("on_recommendation_api_failure", failureAttributes))
                null
            }
            else -> null
        }
    }
}
