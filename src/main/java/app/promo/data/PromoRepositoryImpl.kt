package app.promo.data

import app.promo.fetchPromos
import app.promo.VolumetricDiscountStore as PromoDataSource
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.domain.usecase.promo.output.Promo

class PromoRepositoryImpl(private val repository: PromoDataSource): PromoRepository {

    override suspend fun getPromo(
        customerId: String,
        code: String
    ): Resource<Promo> {
        // Each call makes its own request (the city id and the customer channel, as the home
        // screen passes them), so no state is shared between requests.
        return safeApiCall(
            apiCall = {
                fetchPromos(repository, customerId, code)
            }
        )
    }
}
