package signup

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.signup.model.ShopType
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment
import app.ui.showCustomMessage

/** Adds the loaded shop types, or shows a network failure message if there is no list to fill */
class ShopListCallback(
    private val signUpFormFragment: SignUpFormFragment
) : (List<ShopType>) -> Unit {

    /**
     * An empty result is added without any message. Only a null shopTypes list triggers the
     * failure message.
     */
    override fun invoke(shopListResult: List<ShopType>) {
        with(signUpFormFragment) {
            shopTypes?.addAll(shopListResult) ?: run {
                showCustomMessage(
                    binding.signUpRoot,
                    context,
                    getString(R.string.network_failure_message)
                )
            }
        }
    }
}
