package com.tech.bazaar.agent.ui.order.viewmodel

import app.agent2.LoadState
import app.agent.analytics.AgentEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.basket.toItemModels
import app.repository.basket.CartRepository
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.product.RefreshCartModel
import com.tech.bazaar.agent.data.source.remote.product.TaxModel
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import app.core.OneShotLiveData
import analytics.AnalyticsEvent
import location.tracking.LocationRequester
import order.OrderUseCase
import orders.OrderRepository
import app.prime.Predicate
import app.pricing.PriceRule
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import app.tax.TaxedItem
import app.tax.TaxedItemList
import app.util.toDoubleOrZero

class OrderViewModel(
    application: Application,
    val orderRepository: OrderRepository,
    val userRepository: UserSessionRepository,
    val cartRepository: CartRepository,
    val analyticsTracker: AgentEventTracker,
    private val calculateProductPriceUseCase: PriceRule,
    private val checkIfPrimeAgentUseCase: Predicate,
    private val locationManagerUseCase: LocationRequester,
    val orderUseCase: OrderUseCase
) : AndroidViewModel(application) {

    private var totalPrice: Double = 0.0

    val orderStateLiveData = OneShotLiveData<TaxedItem>()
    val basketStateLiveData = OneShotLiveData<TaxedItemList>()
    val orderStatusLiveData = MutableLiveData<OrderStatus>()

    /**
     * Read once when the view model is built; if no customer is in the session, every basket
     * lookup uses an empty id, and a customer set later is not picked up.
     */
    val customerId = userRepository.customer?.id ?: ""

    fun observeOrderState() = liveData {
        emit(getProductsForRefresh())
    }

    suspend fun logAppOrder(taxInfoList: ArrayList<TaxModel>?, idempotencyId: String) {
        // Throws if the session holds no customer, before any event is sent.
        val customer = userRepository.customer!!
        // Per-item events are sent before the order event, using the same customer.
        logBasketItem(customer, taxInfoList)

        val states = HashMap<String, Any?>()
        // The caller's idempotency id goes into the order event's attributes.
        states["BA_IdempotencyKey"] = idempotencyId
        AgentEventTracker.putCustomerAttributes(customer, states)

        val event = AnalyticsEvent("on_app_order", states)
        analyticsTracker.eventSender.track(event)
    }

    /** The number of lines in this customer's basket, for the cart badge; 0 when the read fails. */
    fun observeCartState() = liveData {
        emit(cartRepository.itemRepository.getItemCount(customerId))
    }

    fun postOrderState(
        state: LoadState,
        response: Boolean = true,
        message: String = ""
    ) {
        orderStateLiveData.value = TaxedItem().apply {
            this.loadState = state
            this.enabled = response
            this.label = message
            this.headers = null
        }
    }

    fun postBasketState(
        state: LoadState,
        response: Boolean = true,
        message: String = "",
        taxInfoList: ArrayList<TaxModel>? = ArrayList()
    ) {
        basketStateLiveData.value = TaxedItemList().apply {
            this.loadState = state
            this.enabled = response
            this.label = message
            this.taxInfo = taxInfoList
        }
    }

    // Builds the cart refresh request, or null when the basket is empty.
    suspend fun getProductsForRefresh(): RefreshCartModel? {
        val products = arrayListOf<RefreshCartModel.Products>()
        val cartModelList: List<BasketModel>? = cartRepository.getBasketItems(customerId)
        cartModelList?.forEach {
            products.add(
                RefreshCartModel.Products(
                    it.id, it.discountedPrice.toDoubleOrZero(),
                    it.actualPrice.toDoubleOrZero(),
                    it.retailPrice.toDoubleOrZero(),
                    it.quantity, null
                )
            )
        }
        val customerModel = userRepository.customer
        return if (products.isNotEmpty()) {
            RefreshCartModel(
                RefreshCartModel.Customer(
                    id = userRepository.agent?.userId, partnerChannels = customerModel?.partnerChannels?.map {
                        RefreshCartModel.Customer.PartnerDto(
                            it.partnerId, it.customerChannel, it.zoneId
                        )
                    } ?: emptyList()
                ),
                products,
                ZoneInfoModel(
                    ucId = userRepository.customer?.zoneId ?: "", townId = customerModel?.zoneDetails?.town?.id
                        ?: "", zoneId = customerModel?.zoneDetails?.zone?.id
                        ?: "", cityId = customerModel?.zoneDetails?.city?.id ?: ""
                ),
                customerChannel = userRepository.customerCode
            )
        } else null
    }

    fun observeProductPrice(
        quantity: Int, model: ProductModel,
        prefix: String?
    ) = liveData {
        emit(calculateTotalPrice(ArrayList<BaseModel>(cartRepository.getBasketItems(customerId) ?: emptyList())))
    }

    fun observeProductVariant(variantId: String) = liveData {
        // Emits null when the basket is null or has no item with this variant id.
        emit(cartRepository.getBasketItems(customerId)?.firstOrNull { it.variantId == variantId })
    }

    fun calculateTotalPrice(list: ArrayList<BaseModel>): Double? {
        // The total is kept in a field, so it is reset first; without this each call would add
        // onto the previous result.
        totalPrice = 0.0
        list.forEach {
            // Every element must be a BasketModel; any other BaseModel throws ClassCastException.
            val binData = it as BasketModel
            totalPrice += calculateProductPriceUseCase.computeTotal(
                binData.price,
                binData.actualPrice.toDoubleOrZero(),
                binData.discountedPrice.toDoubleOrZero(),
                binData.quantity
            )
        }
        return totalPrice
    }

    suspend fun logBasketItem(
        customer: CustomerModel, taxInfoList: ArrayList<TaxModel>?
    ) {
        val list = cartRepository.getBasketItems(customer.id)
        // Throws if the repository returns null for this customer's basket; an empty list sends no
        // item events.
        list!!.toItemModels(taxInfoList ?: ArrayList()).forEach {
            val states = HashMap<String, Any?>()
            states["Id"] = it.id
            // Map values must be non-null, so a missing original price or tag is sent as an empty
            // string.
            states["OriginalPrice"] = it.originalPrice ?: ""
            states["UnitPrice"] = it.unitPrice
            states["VariantId"] = it.variantId
            states["Title"] = it.name
            states["Quantity"] = it.quantity
            states["Source"] = it.tag ?: ""
            val event = AnalyticsEvent("on_ordered_product", states)
            analyticsTracker.eventSender.track(event)
        }
    }
}
