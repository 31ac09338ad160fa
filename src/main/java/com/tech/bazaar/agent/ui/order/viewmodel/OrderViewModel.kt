/*
 * The view model behind the order screen reads the session customer's basket from CartRepository,
 * totals it with PriceRule and builds the cart refresh request. Its load, error and tax results go
 * out through LiveData fields. The refresh, tax, update and remove job classes each take this view
 * model as a constructor argument. customerId is fixed when the view model is created, so every
 * basket read here targets that customer. When an order is placed, logAppOrder sends one analytics
 * event per basket item and then one event for the order.
 */
package com.tech.bazaar.agent.ui.order.viewmodel

import app.agent2.LoadState
import app.agent.analytics.AgentEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.basket.toItemModels
import app.items.ItemList
import app.order.jobs.OrderTaxDetailsFetcher
import app.order.jobs.RefreshCartCoroutine
import app.order.jobs.RemoveItemCoroutine
import app.order.jobs.UpdateItemCoroutine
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
    @JvmField val userRepository: UserSessionRepository,
    val cartRepository: CartRepository,
    val analyticsTracker: AgentEventTracker,
    private val calculateProductPriceUseCase: PriceRule,
    val checkIfPrimeAgentUseCase: Predicate,
    val locationManagerUseCase: LocationRequester,
    val orderUseCase: OrderUseCase
) : AndroidViewModel(application) {

    /**
     * Holds the sum from the most recent calculateTotalPrice call; each call overwrites it.
     */
    var totalPrice: Double = 0.0

    /**
     * Set only by postOrderState, and basketStateLiveData only by postBasketState.
     */
    val orderStateLiveData = OneShotLiveData<TaxedItem>()
    val basketStateLiveData = OneShotLiveData<TaxedItemList>()
    val orderStatusLiveData = MutableLiveData<OrderStatus>()
    val viewEventLiveData = MutableLiveData<ItemList>()

    /**
     * Read once at construction; an empty string when the session has no customer, and basket
     * reads then use that value as the key.
     */
    val customerId = userRepository.customer?.id ?: ""

    /**
     * Emits a single basket snapshot when it is first observed; later basket changes are not
     * pushed through it.
     */
    fun observeOrderState() = liveData {
        emit(cartRepository.getBasketItems(customerId))
    }

    /** Reprices the basket from the server; the outcome arrives through [viewEventLiveData]. */
    suspend fun refreshBaskets() = RefreshCartCoroutine(this).run()

    /** Fetches the order's taxes; the outcome arrives through [basketStateLiveData]. */
    suspend fun fetchOrderTaxDetails() = OrderTaxDetailsFetcher(this).fetchTaxDetails()

    /**
     * Needs a customer in the session, because the !! throws otherwise. Per-item events are sent
     * before the order event, which carries the idempotency key alongside the customer's
     * attributes.
     */
    suspend fun logAppOrder(taxInfoList: ArrayList<TaxModel>?, idempotencyId: String) {
        val customer = userRepository.customer!!
        logBasketItem(customer, taxInfoList)

        val states = HashMap<String, Any?>()
        states["BA_IdempotencyKey"] = idempotencyId
        AgentEventTracker.putCustomerAttributes(customer, states)

        val event = AnalyticsEvent("on_app_order", states)
        analyticsTracker.eventSender.track(event)
    }

    /** The number of lines in this customer's basket, for the cart badge; 0 when the read fails. */
    fun observeCartState() = liveData {
        emit(cartRepository.itemRepository.getItemCount(customerId))
    }

    /**
     * Builds a new TaxedItem on each call. A null errorMessage becomes an empty label, response is
     * stored as enabled, and headers are always cleared.
     */
    fun postOrderState(
        state: LoadState,
        errorMessage: String? = "",
        response: Boolean = true
    ) {
        orderStateLiveData.value = TaxedItem().apply {
            this.loadState = state
            this.enabled = response
            this.label = errorMessage.orEmpty()
            this.headers = null
        }
    }

    /**
     * Same pattern as postOrderState, but items pass through unchanged as taxInfo and may be null.
     */
    fun postBasketState(
        state: LoadState,
        errorMessage: String? = "",
        items: ArrayList<TaxModel>? = ArrayList(),
        response: Boolean = true
    ) {
        basketStateLiveData.value = TaxedItemList().apply {
            this.loadState = state
            this.enabled = response
            this.label = errorMessage.orEmpty()
            this.taxInfo = items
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
        // Any basket line counts, so one line with quantity 0 still produces a request.
        return if (products.isNotEmpty()) {
            RefreshCartModel(
                RefreshCartModel.Customer(
                    id = customerModel?.id, partnerChannels = customerModel?.partnerChannels?.map {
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

    /** Puts [model] in the basket with [quantity]; emits once it is stored. */
    fun observeProductPrice(
        quantity: Int, model: ProductModel,
        customerId: String
    ) = UpdateItemCoroutine(this, model, quantity, customerId).asLiveData()

    /** Takes the item [variantId] out of the basket; emits once it is deleted. */
    fun observeProductVariant(variantId: String) = RemoveItemCoroutine(this, variantId).asLiveData()

    /**
     * Every element must be a BasketModel, or the cast throws ClassCastException. totalPrice is
     * reset first so repeated calls do not accumulate. An empty list gives 0.0, and two lines that
     * PriceRule totals at 100.0 and 50.0 give 150.0. The result is never null.
     */
    fun calculateTotalPrice(list: List<BaseModel>): Double? {
        totalPrice = 0.0
        list.forEach {
            val binData = it as BasketModel
            // The line total, quantity included, comes entirely from PriceRule.computeTotal.
            totalPrice += calculateProductPriceUseCase.computeTotal(
                binData.price,
                binData.actualPrice.toDoubleOrZero(),
                binData.discountedPrice.toDoubleOrZero(),
                binData.quantity
            )
        }
        return totalPrice
    }

    /**
     * Sends one on_ordered_product event per item. The !! throws if the basket read returns null,
     * and a null taxInfoList is replaced by an empty list.
     */
    suspend fun logBasketItem(
        customer: CustomerModel, taxInfoList: ArrayList<TaxModel>?
    ) {
        val list = cartRepository.getBasketItems(customer.id)
        list!!.toItemModels(taxInfoList ?: ArrayList()).forEach {
            val states = HashMap<String, Any?>()
            states["Id"] = it.id
            // A missing original price or tag is sent as an empty string, so the key is still
            // present in the event.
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
