/*
 * Holds an agent's profile and session fields as a serializable value and turns them into the
 * agent record of an order request. Every field has a default, so an instance can be built from
 * any subset of values.
 */
package app.agent2

import com.tech.bazaar.agent.data.source.remote.order.OrderRequestModel
import java.io.Serializable

public data class BazaarAgent(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val company: String = "",
    val email: String = "",
    val token: String = "",
    val accessToken: String? = "",
    val referralCode: String = "",
    val authToken: String? = "",
    val refreshToken: String? = "",
    val expiresAt: String? = "",
    val role: List<String>? = null,
    val latitude: String = "",
    val longitude: String = "",
    val title: String = "",
    val brandIds: List<String>? = null,
    val agentId: String = "",
    val agentTown: List<String>? = null,
    val zones: List<String>? = emptyList()
) : Serializable {
    fun toAgent(details: OrderRequestModel.ReasonDetails?): OrderRequestModel.Agent {
        // Coordinates are sent twice: as the raw strings in locationCoordinates, and as doubles in
        // agentLocation, where a blank or non-numeric string such as "abc" becomes 0.0. The log
        // type is always ORDER, and a null details value is passed through as mainReason.
        return OrderRequestModel.Agent(
            agentName = this.firstName,
            locationCoordinates = listOf(this.latitude, this.longitude),
            agentLocation = OrderRequestModel.LocationDto(latitude = this.latitude.toDoubleOrNull() ?: 0.0, longitude = this.longitude.toDoubleOrNull() ?: 0.0),
            logType = OrderRequestModel.LogType.ORDER,
            mainReason = details
        )
    }
}
