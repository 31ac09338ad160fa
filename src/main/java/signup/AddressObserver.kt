package signup

import android.location.Address
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment

// Copies the location and address line of the received address into the user and the form
class AddressObserver(
    private val signUpFormFragment: SignUpFormFragment
) : Observer<Address?> {

    override fun onChanged(address: Address?) {
        address?.also {
            // If signUpUser is still null, it stays null and only the form's address field
            // receives the line.
            signUpFormFragment.signUpUser = signUpFormFragment.signUpUser?.copy(
                lat = it.latitude, lng = it.longitude, address = it.getAddressLine(0)
            )
            signUpFormFragment.formViewModel.storeAddressInput.set(it.getAddressLine(0))
        }
    }
}
