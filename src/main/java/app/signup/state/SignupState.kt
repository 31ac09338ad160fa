package app.signup.state

import app.agent.api.AgentApi
import com.tech.bazaar.agent.ui.signup.model.ShopType

/**
 * Mutable signup screen state; starts unselected with no shop types.
 */
class SignupState(
    @JvmField val owner: AgentApi,
) {
    var isSelected: Boolean = false
    var shopTypes: List<ShopType> = emptyList()

    /**
     * The same AgentApi, as the OTP request and the user and store creation calls name it.
     */
    val api: AgentApi
        get() = owner
}
