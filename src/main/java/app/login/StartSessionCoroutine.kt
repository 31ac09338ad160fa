/*
 * Starts a login session by sending the session token through the view model's repository API
 * service and reports the outcome back to the same view model. startSession runs the nested
 * request class inside safeApiCall and branches on the returned Resource. A success hands the
 * response to updateSessionState with SUCCESS, and an error hands over FAILURE with a localized
 * message.
 */
package app.login

import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.data.source.remote.login.SessionModel
import com.tech.bazaar.agent.data.source.remote.login.SessionResponseModel
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import java.io.IOException

class StartSessionCoroutine(private val viewModel: LoginViewModel, private val sessionToken: String) {
    suspend fun startSession() {
        val result = safeApiCall { SessionRequestCoroutine(viewModel, sessionToken).invoke() }
        // An IOException gets the network failure message. Any other exception, and any Resource
        // variant that is neither Success nor Error, gets the phone-not-found message.
        when (result) {
            is Resource.Success -> viewModel.updateSessionState(result.data as SessionResponseModel, LoadState.SUCCESS)
            is Resource.Error -> viewModel.updateSessionState(
                responseStatus = LoadState.FAILURE,
                message = if (result.exception is IOException) AppApplication.appContext.getString(R.string.network_failure_message)
                else AppApplication.appContext.getString(R.string.login_failure_phone_not_found_message)
            )
            else -> {
                viewModel.updateSessionState(
                    responseStatus = LoadState.FAILURE,
                    message = AppApplication.appContext.getString(R.string.login_failure_phone_not_found_message)
                )
            }
        }
    }

    /**
     * Builds a SessionModel from the token and calls startSession on the view model's
     * loginRepository API service when invoked.
     */
    class SessionRequestCoroutine(private val viewModel: LoginViewModel, private val sessionToken: String) {
        suspend operator fun invoke() = this.viewModel.loginRepository.apiService.startSession(SessionModel(this.sessionToken))
    }
}
