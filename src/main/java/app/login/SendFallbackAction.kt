/*
 * Switches MFA to the first fallback method of the first pending step, using the view model's
 * token, and reports the outcome through setLoginState. A new MFA token gives FallbackSuccess.
 * Unlike a resend, a success without a token gives a LoginError with the network failure text
 * rather than token expiry. An API error gives its exception message, and any other result gives a
 * LoginError asking the user to log in again.
 */
package app.login

import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.login.FallbackRequest
import com.tech.bazaar.agent.data.source.remote.login.LoginResponse
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import login.result.LoginResult

class SendFallbackAction(private val viewModel: LoginViewModel) {

    suspend fun execute() {
        when (
            val response = safeApiCall {
                viewModel.loginRepository.api.initiateFallbackMfa(
                    FallbackRequest(
                        viewModel.token,
                        viewModel.mfaSteps.firstOrNull()?.fallbackList?.firstOrNull()?.name ?: ""
                    )
                )
            }
        ) {
            is Resource.Success -> {
                // The cast assumes success data is a LoginResponse, and any other type throws
                // here.
                val data = response.data as LoginResponse
                if (data.mfaToken == null) {
                    viewModel.setLoginState(
                        LoginResult.LoginError(
                            viewModel.context.getString(R.string.network_failure_message)
                        )
                    )
                } else {
                    viewModel.setLoginState(LoginResult.FallbackSuccess(data.mfaToken))
                }
            }

            is Resource.Error -> viewModel.setLoginState(
                LoginResult.LoginError(response.exception.message.toString())
            )

            else -> viewModel.setLoginState(
                LoginResult.LoginError(
                    viewModel.context.getString(R.string.login_failure_re_login)
                )
            )
        }
    }
}
