/*
 * A suspending action that passes LoginFragment's stored phone number to the view model's password
 * validation, just as the primary click action does.
 */
package app.login.ui

import com.tech.bazaar.agent.ui.login.view.LoginFragment
import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment

class LoginClickSecondaryCoroutine(
    private val fragment: LoginPasswordFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.validateWithPassword(
            LoginFragment.phoneNumber
        )
    }
}
