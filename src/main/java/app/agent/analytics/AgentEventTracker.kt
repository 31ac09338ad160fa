/*
 * Turns agent-app actions into analytics events and sends them through the injected EventSender.
 * Each instance method builds a fresh map of named properties and adds customer or product fields
 * through the companion helpers. It then sends one AnalyticsEvent under a fixed event name. The
 * companion helpers only write into a map the caller passes in, so keys they share with each other
 * or with the caller overwrite earlier values. The helpers taking a nullable model add nothing
 * when it is null.
 */
package app.agent.analytics

import app.agent2.BazaarAgent as BusinessAdvisor
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import analytics.AnalyticsEvent
import tracking.EventSender

class AgentEventTracker(val eventSender: EventSender) {
    /** The sender under the name HomeActivity reads. */
    val analytics: EventSender get() = eventSender

    /**
     * Records the distance, reason and error message even when errorMessage is null, so the key is
     * always present.
     */
    fun trackAgentVisitValidateFailure(distance: Double, customer: CustomerModel?, reason: String, errorMessage: String?) {
        val properties = hashMapOf<String, Any?>()
        //VisitProperties
        properties["Distance"] = distance
        properties["Reason"] = reason
        properties["ErrorMessage"] = errorMessage

        // CustomerProperties
        customer?.let { putCustomerAttributes(customer, properties) }

        eventSender.track(AnalyticsEvent("on_agent_visit_validate_failure", properties))
    }

    /**
     * Title is stored as given, including null.
     */
    fun trackBannerClick(customerModel: CustomerModel?, title: String?) {
        val properties = hashMapOf<String, Any?>()
        //Title
        properties["Title"] = title
        // CustomerProperties
        customerModel?.let { putCustomerAttributes(customerModel, properties) }

        eventSender.track(AnalyticsEvent("on_banner_click", properties))
    }
    fun trackProductClicked(productModel: ProductModel) {
        val properties = hashMapOf<String, Any?>()
        //ProductProperties
        AgentEventTracker.putProductAttributes(properties, productModel)

        eventSender.track(AnalyticsEvent("on_product_clicked", properties))
    }

    companion object {

        /**
         * A null title or description becomes "" so these keys never hold null; id and
         * categoryType are copied unchanged.
         */
        fun putCategoryAttributes(properties: HashMap<String, Any?>, categoryModel: CategoryModel) {
            properties["CategoryName"] = categoryModel.title ?: ""
            properties["CategoryId"] = categoryModel.id
            properties["CategoryDesc"] = categoryModel.description ?: ""
            properties["CategoryType"] = categoryModel.categoryType
        }

        @JvmStatic
        fun putCustomerAttributes(customerModel: CustomerModel?, properties: HashMap<String, Any?>) {
            customerModel?.apply {
                properties["CustomerPhone"] = phone
                properties["CustomerId"] = id
                properties["CustomerFirstName"] = firstName
                properties["CustomerLastName"] = lastName
                properties["CustomerStoreName"] = storeName
                properties["CustomerShippingAddress"] = shippingAddress
                properties["CustomerVisitId"] = visitId
                properties["CustomerZoneId"] = zoneId
            }
        }

        @JvmStatic
        fun putProductAttributes(properties: HashMap<String, Any?>, productModel: ProductModel) {
            properties["Title"] = productModel.name
            properties["Id"] = productModel.id
            properties["Description"] = productModel.description ?: ""
            properties["OriginalPrice"] = productModel.actualPrice
            properties["DiscountPrice"] = productModel.discountedPrice
            properties["VariantId"] = productModel.variantId
            properties["Vendor"] = productModel.vendor ?: ""
            properties["Quantity"] = productModel.quantity
            properties["AvailableStock"] = productModel.availableStock
            properties["Source"] = productModel.source ?: ""
        }

        fun putEvriLinAttributes(
            properties: HashMap<String, Any?>,
            evriLinModel: EvriLinRequestModel
        ) {
            properties["OrderNumber"] = evriLinModel.orderNumber
            properties["OrderId"] = evriLinModel.orderId
            properties["LogType"] = evriLinModel.logType.toString()
            // A missing subReason, or one whose text is null, is stored as "".
            properties["SubReason"] = evriLinModel.subReason?.text ?: ""
            properties["LocationCoordinates"] = evriLinModel.locationCoordinates.toString()
        }

        fun putBusinessAdvisorAttributes(
            businessAdvisor: BusinessAdvisor?,
            properties: HashMap<String, Any?>
        ) {
            // The "BA_" prefix keeps these keys apart from the customer keys, so both kinds can go
            // into one map.
            businessAdvisor?.apply {
                properties["BA_FirstName"] = firstName
                properties["BA_LastName"] = lastName
                properties["BA_Email"] = email
                properties["BA_PhoneNumber"] = phone
                properties["BA_Company"] = company
                properties["BA_UserId"] = userId
            }
        }
    }
}
