/*
 * Contract for raising a logout and for awaiting it to run a dialog action.
 */
package app.agent

import app.ui.base.ForceLogoutCoroutine.LogoutDialogAction

interface LogoutCallback {
    fun onUserLogout()
    suspend fun observeLogoutEvent(onLogout: LogoutDialogAction)
}
