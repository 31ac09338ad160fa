/*
 * For each non-null location it launches a coroutine that fetches deposit service providers for
 * that latitude and longitude; a null location is ignored.
 */
package app.customer.map

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.customer.search.getDepositServiceProviders
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import kotlinx.coroutines.launch

class LocationUpdateAction(
    private val fragment: CustomerFragment
) : (Location?) -> Unit {

    override fun invoke(newLocation: Location?) {

        val location = newLocation ?: return
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        fragment.viewModel.viewModelScope.launch {
                getDepositServiceProviders(
                    viewModel = fragment.viewModel,
                    lat = location.latitude,
                    lng = location.longitude
                )
            }
    }
}
