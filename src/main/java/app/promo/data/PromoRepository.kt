/*
 * Fetches a promo for a customer id and code as a Resource.
 */
package app.promo.data

import app.result.Resource
import com.tech.bazaar.agent.domain.usecase.promo.output.Promo

interface PromoRepository {
    suspend fun getPromo(customerId: String, code: String): Resource<Promo>
}
