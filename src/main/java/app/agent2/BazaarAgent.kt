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
        return OrderRequestModel.Agent(
            agentName = this.firstName,
            currentLocation = listOf(this.latitude, this.longitude),
            locationDto = OrderRequestModel.LocationDto(lat = this.latitude.toDouble(), lng = this.longitude.toDouble()),
            logType = OrderRequestModel.LOG_TYPE.ORDER,
            reasonDetails = details
        )
    }
}
