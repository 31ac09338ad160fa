/*
 * Closed set of login outcomes and UI states, so a when over it can be exhaustive. Successes carry
 * the response or a nullable token, and errors carry a message.
 */
package login.result

import com.tech.bazaar.agent.data.source.remote.login.LoginResponse

sealed class LoginResult {
    data class ValidateSuccess(val loginResponse: LoginResponse) : LoginResult()
    data class ResendSuccess(val token: String?) : LoginResult()
    object Unauthenticated : LoginResult()
    data class FallbackSuccess(val token: String?) : LoginResult()
    object Loading : LoginResult()
    object Idle : LoginResult()
    data class LoginError(val error: String) : LoginResult()
    data class LoginTokenExpired(val error: String) : LoginResult()
    object Timeout : LoginResult()
}
