/*
 * Asks the API to resend the OTP for the first pending MFA step, using the view model's token. The
 * response is turned into a LoginResult through setLoginState. A new MFA token gives
 * ResendSuccess, and an error gives LoginError with the exception message. A missing token or any
 * other result is treated as an expired login that needs a fresh sign-in.
 */
package app.login

import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.login.LoginResponse
import com.tech.bazaar.agent.data.source.remote.login.ResendOTPRequest
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import login.result.LoginResult

class ResendOtpAction(private val viewModel: LoginViewModel) {

    suspend fun execute() {
        when (
            val response = safeApiCall {
                viewModel.loginRepository.api.resendMfaOtp(
                    ResendOTPRequest(
                        viewModel.token,
                        viewModel.mfaSteps.firstOrNull()?.name.orEmpty()
                    )
                )
            }
        ) {
            is Resource.Success -> {
                // The cast assumes success data is a LoginResponse, and any other type throws
                // here.
                val data = response.data as LoginResponse
                // A success without a new MFA token means the session can't continue, so the user
                // is asked to log in again.
                if (data.mfaToken == null) {
                    viewModel.setLoginState(
                        LoginResult.LoginTokenExpired(
                            viewModel.context.getString(R.string.login_failure_re_login)
                        )
                    )
                    return
                }
                viewModel.setLoginState(LoginResult.ResendSuccess(data.mfaToken ?: ""))
            }

            is Resource.Error -> viewModel.setLoginState(
                LoginResult.LoginError(response.exception.message.toString())
            )

            else -> viewModel.setLoginState(
                LoginResult.LoginTokenExpired(
                    viewModel.context.getString(R.string.login_failure_re_login)
                )
            )
        }
    }
}
