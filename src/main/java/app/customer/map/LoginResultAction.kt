/*
 * After a successful login, starts the top-up status fetch in the home activity's login view model
 * scope; a failed login does nothing.
 */
package app.customer.map

import androidx.lifecycle.viewModelScope
import app.login.FetchTopUpStatusAction
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import kotlinx.coroutines.launch

class LoginResultAction(
    private val fragment: CustomerFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        if (!success) return

        // A detached fragment, or a host other than HomeActivity, makes this cast throw.
        val activity = fragment.activity as HomeActivity

        activity.loginViewModel.viewModelScope.launch {
                FetchTopUpStatusAction(
                    viewModel = activity.loginViewModel
                ).execute()
            }

    }
}
