/*
 * Fetches top-up availability for a valid agent, stores it in the view model's cash limit state,
 * records it as an analytics event, and then clears the loading flag.
 */
package app.login

import analytics.AnalyticsEvent
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel

class FetchTopUpStatusAction(private val viewModel: LoginViewModel) {

    suspend fun execute() {
        // For an invalid agent only loading is cleared, and cashLimitState keeps its previous
        // value.
        if (!viewModel.userRepository.isAgentValid()) {
            viewModel.loadingLiveData.setValue(false)
            return
        }

        val status = viewModel.limitProvider.checkTopupAvailability()
        viewModel.cashLimitState.setValue(status)
        viewModel.analytics.eventSender.send(
            AnalyticsEvent(
                "tc_status_fetch",
                hashMapOf<String, Any>(
                    "BA_TezCashStatus" to status.name
                )
            )
        )
        // Loading is cleared only after the status has been posted and the event sent.
        viewModel.loadingLiveData.setValue(false)
    }
}
