/*
 * Builds an order request from the current session's customer and agent, their basket, the last
 * visit log and the caller's location, then passes it to the order repository. A missing customer,
 * a missing agent, or a null or empty basket ends the call early with an error resource instead of
 * throwing. The request also carries the device id, the service charge flag and a checkout flag,
 * all read at call time.
 */
package order

import app.agent.BazaarDeviceIdentifierImpl
import device.BazaarDeviceIdentifier
import app.basket.toItemModels
import app.prime.Predicate
import app.repository.basket.CartRepository
import orders.OrderRepository
import app.result.Resource
import logvisit.RevisitLogStore
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import com.tech.bazaar.agent.data.source.remote.order.OrderRequestModel
import com.tech.bazaar.agent.data.source.remote.product.TaxModel
import featureflag.FeatureFlags

class OrderUseCase(
    private val userSession: UserSessionRepository,
    private val basketRepository: CartRepository,
    private val evriLinSource: RevisitLogStore,
    orderIdProvider: BazaarDeviceIdentifierImpl,
    private val featureFlags: FeatureFlags,
    private val checkoutFlagProvider: Predicate,
    private val orderRepository: OrderRepository
) {
    /**
     * Kept through the BazaarDeviceIdentifier type; only getDeviceId is used.
     */
    private val orderIdProvider: BazaarDeviceIdentifier = orderIdProvider

    suspend fun createOrder(
        paymentType: String,
        tax: ArrayList<TaxModel>,
        paidAmount: Double,
        latitude: Double?,
        longitude: Double?
    ): Resource<Unit> {
        val customer = userSession.customer ?: return Resource.Error(Exception("Customer not found"))
        val agent = userSession.agent ?: return Resource.Error(Exception("Agent not found"))
        // takeIf turns an empty list into null, so empty and missing baskets share one error.
        val basketItems = basketRepository.getBasketItems(customer.id)?.takeIf { it.isNotEmpty() }
            ?: return Resource.Error(Exception("Basket is empty"))
        val evriLin = evriLinSource.visitLog
        // With no visit log or main reason, the reason text is null. The agent location is always
        // set from the caller's coordinates, which may themselves be null.
        val orderAgent = agent.toAgent(OrderRequestModel.ReasonDetails(text = evriLin?.mainReason?.text)).apply {
            agentLocation = OrderRequestModel.LocationDto(latitude, longitude)
        }

        // Each missing level of zone details yields an empty id rather than null.
        val zone = customer.zoneDetails?.zone?.id.orEmpty()
        val town = customer.zoneDetails?.town?.id.orEmpty()
        val city = customer.zoneDetails?.city?.id.orEmpty()
        // Arguments go in the order zone id, town, zone, city.
        val zoneInfo = ZoneInfoModel(customer.zoneId, town, zone, city)
        val partnerChannels = customer.partnerChannels.map {
            OrderRequestModel.Customer.PartnerRequestDto(
                it.partnerId,
                it.customerChannel,
                it.zoneId
            )
        }

        val orderRequest = OrderRequestModel(
            OrderRequestModel.Customer(
                customer.id,
                customer.phone,
                customer.storeName,
                customer.shippingAddress,
                zoneInfo,
                customer.customerChannel,
                partnerChannels,
                OrderRequestModel.LocationDto(customer.latitude, customer.longitude),
                customer.visitId
            ),
            basketItems.toItemModels(tax),
            orderIdProvider.getDeviceId(),
            paidAmount,
            featureFlags.isApplyServiceCharges,
            orderAgent
        )
        // The checkout predicate is evaluated here, once per order, and the repository result is
        // returned unchanged.
        return orderRepository.createOrder(orderRequest, checkoutFlagProvider(), paymentType)
    }
}
