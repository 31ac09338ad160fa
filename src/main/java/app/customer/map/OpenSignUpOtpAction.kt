/*
 * Opens the sign-up OTP screen with the typed phone under the "Phone" key, but only while the
 * customer screen is the current destination.
 */
package app.customer.map

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class OpenSignUpOtpAction(
    private val fragment: CustomerFragment
) : () -> Unit {

    override fun invoke() {

        // After the first navigation, a second tap fails this check and does nothing, instead of
        // throwing on a missing action.
        if (fragment.navController.currentDestination?.id == R.id.customerFragment) {

            fragment.navController.navigate(
                R.id.action_customerFragment_to_signUpOTPFragment,
                Bundle().apply {

                    putString(
                        "Phone",
                        fragment.binding.phoneSection.phoneField.phoneEditText.text.toString()
                    )
                },
                null
            )
        }
    }
}
