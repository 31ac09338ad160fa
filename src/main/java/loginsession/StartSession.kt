package loginsession

import app.login.StartSessionCoroutine
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel

/**
 * Starts a login session for the phone number; the outcome reaches the view model's
 * sessionLiveData through updateSessionState.
 */
suspend fun startSession(viewModel: LoginViewModel, phoneNumber: String) =
    StartSessionCoroutine(viewModel, phoneNumber).startSession()
