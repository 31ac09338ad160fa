/*
 * Sends stored locations for the signed-in agent in one API call and reduces the outcome to a
 * success flag plus an optional error.
 */
package app.location

import app.agent.api.AgentApi
import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import app.util.formatValue
import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity
import com.tech.bazaar.agent.data.source.remote.base.ErrorResponse
import com.tech.bazaar.agent.data.source.remote.location.LocationRequestModel

class LocationRepository(
    private val api: AgentApi,
    private val userRepository: UserSessionRepository
) : LocationSource {

    override suspend fun postLocation(model: List<LocationEntity>): Pair<Boolean, ErrorResponse?> {
        val response = safeApiCall {
            // With no agent, both the id and the mobile number are sent as empty strings.
            val agent = userRepository.agent
            val id = agent?.agentId
            val mobile = agent?.userId
            val requests = model.map {
                LocationRequestModel(
                    mobile.orEmpty(),
                    id.orEmpty(),
                    it.latitude!!.toDouble(),
                    it.longitude!!.toDouble(),
                    formatValue(it.createdAt),
                    formatValue(it.updatedAt)
                )
            }
            api.updateAgentLocation(
                requests
            )
        }
        // Success gives (true, null). Error gives (false, error) with the exception's message,
        // which becomes the text "null" if the message is null. Any other result gives (false,
        // null).
        return when (response) {
            is Resource.Success -> {
                Pair(true, null)
            }

            is Resource.Error -> {
                Pair(false, ErrorResponse(response.exception.message.toString()))
            }

            else -> {
                Pair(false, null)
            }
        }
    }
}
