/*
 * For prime agents only, fetches volumetric promos for the customer's city and channel, saves the
 * discounts on success and reports failures as an analytics event without touching UI state.
 */
package app.bootstrap

import analytics.AnalyticsEvent
import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.domain.usecase.promo.output.Promo
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel

public suspend fun HomeViewModel.fetchVolumetricPromos() {
    if (!checkIfPrimeAgentUseCase.invoke()) return
    val customer: CustomerModel? = userRepository.customer
    // A missing customer, zone, city or id turns into the string "null" through toString() on
    // null.
    val city: String = customer?.zoneDetails?.city?.id.toString()
    val channel: String = userRepository.customer?.customerChannel.toString()
    when (val response: Resource<Promo> = fetchVolumetricPromoUseCase.getPromo(city, channel)) {
        is Resource.Success -> {
            // A null list is saved as empty, so saveVolumetricDiscounts runs on every success.
            val discounts: ArrayList<VolumetricDiscount> = response.data.volumetric ?: ArrayList()
            saveVolumetricPromoUseCase.saveVolumetricDiscounts(discounts)
        }
        is Resource.Error -> {
            val errMessage: String = "${response.exception.message}"
            primeAgentRepository.eventSender.track(
                AnalyticsEvent(
                    "on_promos_api_failure",
                    HashMap<String, Any>().apply { put("ErrorMessage", errMessage) }
                )
            )
        }
        else -> Unit
    }
}
