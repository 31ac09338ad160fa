/*
 * Signals logout through a state flow: onUserLogout sets it to true, and an observer runs the
 * dialog action once the value settles.
 */
package app.agent

import app.ui.base.ForceLogoutCoroutine.LogoutDialogAction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class LogoutCallbackImpl : LogoutCallback {

    private val logoutFlow = MutableStateFlow(false)

    override suspend fun observeLogoutEvent(onLogout: LogoutDialogAction) {
        // Debounced by 1000 ms; because the flow keeps its state, an observer started after a
        // logout still sees true.
        logoutFlow.debounce(TimeUnit.SECONDS.toMillis(1)).collect {
            if (it) {
                onLogout()
            }
        }
    }

    override fun onUserLogout() {
        GlobalScope.launch {
            // Repeated calls set the same true value, which the state flow does not emit again.
            logoutFlow.emit(true)
        }
    }
}
