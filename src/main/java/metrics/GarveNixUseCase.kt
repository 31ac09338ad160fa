/*
 * Fetches the GarveNix data for the current customer's id through safeApiCall.
 */
package metrics

import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.garvenix.GarveNixResponseModel
import garvenix.GarveNixRepository

class GarveNixUseCase(val api: GarveNixRepository, val userRepository: UserSessionRepository) {

    suspend fun getGarveNix(): Resource<GarveNixResponseModel> {
        userRepository.customer?.let { customer ->
            val result = safeApiCall { api.delegate.getGarveNix(customer.id) }
            // A missing customer or a null call result falls through to the generic Error below.
            if (result != null) return result
        }
        return Resource.Error(Exception(""))
    }
}
