/*
 * Asks the fragment's view model to validate a password login for the phone number stored
 * statically on LoginFragment.
 */
package app.login.ui

import com.tech.bazaar.agent.ui.login.view.LoginFragment
import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment

class LoginClickPrimaryCoroutine(
    private val fragment: LoginPasswordFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.validateWithPassword(
            LoginFragment.phoneNumber
        )
    }
}
