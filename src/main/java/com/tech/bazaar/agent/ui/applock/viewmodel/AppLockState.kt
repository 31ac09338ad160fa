/*
 * Represents the app-lock screen's state as loading, idle, success, or an error carrying a
 * message.
 */
package com.tech.bazaar.agent.ui.applock.viewmodel

sealed interface AppLockState {

    object Loading : AppLockState

    object Idle : AppLockState

    object Success : AppLockState

    data class Error(

        val message: String = "something went wrong",
    ) : AppLockState

}
