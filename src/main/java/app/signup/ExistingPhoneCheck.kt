package app.signup

import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel

/**
 * Used to check if phone number exists in the data
 */
class ExistingPhoneCheck(val viewModel: SignupCustomerViewModel, val phoneNumber: String) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ArrayList<*>?)?.let {
            // contains uses equals, so the number must match a list element exactly, formatting
            // included.
            if (it.contains(phoneNumber)) {
                viewModel.frontImageUploaded.value = true
            }
        }
    }
}
