package login

import app.agent.api.AgentApi
import com.tech.bazaar.agent.data.source.remote.login.LoginResponse
import com.tech.bazaar.agent.data.source.remote.login.ValidateRequestModel

/**
 * The login calls of the agent API: a session is started with the phone number, then checked
 * with a password or an OTP against the MFA token the server handed out. The view model reaches
 * the API through api and apiService, both the same AgentApi.
 */
class SessionRepository(val api: AgentApi) {

    val apiService: AgentApi
        get() = api

    /**
     * Checks the password for the MFA token; throws like any AgentApi call on failure.
     */
    suspend fun validateLogin(request: ValidateRequestModel): LoginResponse = api.validateLogin(request)
}
